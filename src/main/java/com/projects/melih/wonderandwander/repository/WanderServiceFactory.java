/*
 * Supplies the remote service for injection: on each get() it resolves a Retrofit instance from
 * its provider and hands it to RepositoryModule.provideWanderService.
 */
package com.projects.melih.wonderandwander.repository;

import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Adapts RepositoryModule.provideWanderService to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class WanderServiceFactory implements Factory<WonderAndWanderService> {
    private final RepositoryModule module;
    /**
     * Retrofit is resolved only inside get(), not at construction.
     */
    private final Provider<Retrofit> retrofitProvider;

    public WanderServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WonderAndWanderService get() {
        // A null from the module method fails here as a NullPointerException with this message,
        // instead of surfacing later where the service is used.
        return Preconditions.checkNotNull(
                module.provideWanderService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WanderServiceFactory create(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new WanderServiceFactory(module, retrofitProvider);
    }
}
