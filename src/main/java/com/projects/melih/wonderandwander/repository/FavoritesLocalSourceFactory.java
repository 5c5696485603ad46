/*
 * Builds a FavoritesLocalSource on each call to get(). It takes the database from its provider and
 * passes it to the module's provide method. The provider is asked again on every call, so whether
 * one database backs every local source depends on that provider.
 */
package com.projects.melih.wonderandwander.repository;

import com.projects.melih.wonderandwander.repository.local.FavoritesLocalSource;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideFavoritesLocalSource to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class FavoritesLocalSourceFactory implements Factory<FavoritesLocalSource> {
    private final RepositoryModule module;
    private final Provider<WonderAndWanderDatabase> databaseProvider;

    public FavoritesLocalSourceFactory(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FavoritesLocalSource get() {
        // A null from the module fails here with a NullPointerException carrying this message,
        // rather than later at the place the local source is used.
        return Preconditions.checkNotNull(
                module.provideFavoritesLocalSource(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FavoritesLocalSourceFactory create(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        return new FavoritesLocalSourceFactory(module, databaseProvider);
    }
}
