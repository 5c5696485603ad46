/*
 * Builds UserRepository instances for dependency injection. The factory holds four providers, and
 * on each get() it asks every one of them for a value and passes the four results to the
 * UserRepository constructor in a fixed order. The static create method and the constructor are
 * two equal ways to build the factory.
 */
package com.projects.melih.wonderandwander.repository;

import android.content.Context;

import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.repository.local.FavoritesLocalSource;
import com.projects.melih.wonderandwander.repository.local.UserLocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UserRepository; the component wraps it in DoubleCheck, so
 * the app holds one.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    /**
     * Providers are stored unresolved, and nothing is fetched until get() runs, so each dependency
     * is looked up on every call rather than at construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserLocalSource> userLocalSourceProvider;
    private final Provider<FavoritesLocalSource> favoritesLocalSourceProvider;
    private final Provider<ExecutorProvider> executorProvider;

    public UserRepositoryFactory(Provider<Context> contextProvider, Provider<UserLocalSource> userLocalSourceProvider,
                                 Provider<FavoritesLocalSource> favoritesLocalSourceProvider, Provider<ExecutorProvider> executorProvider) {
        this.contextProvider = contextProvider;
        this.userLocalSourceProvider = userLocalSourceProvider;
        this.favoritesLocalSourceProvider = favoritesLocalSourceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public UserRepository get() {
        // The argument order must match the UserRepository constructor: context, user source,
        // favorites source, executors. Each call fetches fresh values from the providers, so
        // whether dependencies are shared depends on how those providers cache.
        return new UserRepository(contextProvider.get(), userLocalSourceProvider.get(), favoritesLocalSourceProvider.get(), executorProvider.get());
    }

    public static UserRepositoryFactory create(Provider<Context> contextProvider, Provider<UserLocalSource> userLocalSourceProvider,
                                               Provider<FavoritesLocalSource> favoritesLocalSourceProvider, Provider<ExecutorProvider> executorProvider) {
        return new UserRepositoryFactory(contextProvider, userLocalSourceProvider, favoritesLocalSourceProvider, executorProvider);
    }
}
