/*
 * Builds a UserLocalSource on each call to get(). It takes the database from its provider and
 * passes it to the module's provide method. The provider is asked again on every call, so whether
 * the user source shares its database with the other local sources depends on that provider.
 */
package com.projects.melih.wonderandwander.repository;

import com.projects.melih.wonderandwander.repository.local.UserLocalSource;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideUserLocalSource to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class UserLocalSourceFactory implements Factory<UserLocalSource> {
    private final RepositoryModule module;
    private final Provider<WonderAndWanderDatabase> databaseProvider;

    public UserLocalSourceFactory(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public UserLocalSource get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // at once, so injection fails here rather than at the first use.
        return Preconditions.checkNotNull(
                module.provideUserLocalSource(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static UserLocalSourceFactory create(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        return new UserLocalSourceFactory(module, databaseProvider);
    }
}
