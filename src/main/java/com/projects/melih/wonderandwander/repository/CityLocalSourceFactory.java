/*
 * Builds a CityLocalSource on each call to get(). It takes the database from its provider, passes
 * it to the module, then checks the result. The provider is asked again on every call, so whether
 * the database is shared depends on that provider and not on this class.
 */
package com.projects.melih.wonderandwander.repository;

import com.projects.melih.wonderandwander.repository.local.CityLocalSource;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideCityLocalSource to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class CityLocalSourceFactory implements Factory<CityLocalSource> {
    private final RepositoryModule module;
    private final Provider<WonderAndWanderDatabase> databaseProvider;

    public CityLocalSourceFactory(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CityLocalSource get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so a null never reaches the code that is being injected.
        return Preconditions.checkNotNull(
                module.provideCityLocalSource(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CityLocalSourceFactory create(RepositoryModule module, Provider<WonderAndWanderDatabase> databaseProvider) {
        return new CityLocalSourceFactory(module, databaseProvider);
    }
}
