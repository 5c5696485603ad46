/*
 * Builds a CityRepository from four providers. Each call to get() pulls the context, the city
 * local source, the service and the executor provider again and hands them to the constructor.
 * Unlike the factories backed by the module, it calls the constructor directly, so no null check
 * applies to the result. create() only forwards to the constructor.
 */
package com.projects.melih.wonderandwander.repository;

import android.content.Context;

import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.repository.local.CityLocalSource;
import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CityRepository; the component wraps it in DoubleCheck, so
 * the app holds one.
 */
public final class CityRepositoryFactory implements Factory<CityRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<CityLocalSource> localSourceProvider;
    private final Provider<WonderAndWanderService> serviceProvider;
    private final Provider<ExecutorProvider> executorProvider;

    public CityRepositoryFactory(Provider<Context> contextProvider, Provider<CityLocalSource> localSourceProvider,
                                 Provider<WonderAndWanderService> serviceProvider, Provider<ExecutorProvider> executorProvider) {
        this.contextProvider = contextProvider;
        this.localSourceProvider = localSourceProvider;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public CityRepository get() {
        // Java evaluates arguments from left to right, so the four get() calls run in the order
        // the constructor takes them: first the context, then the local source, the service and
        // the executor provider. Any dependency the providers build is therefore built in that
        // order too.
        return new CityRepository(contextProvider.get(), localSourceProvider.get(), serviceProvider.get(), executorProvider.get());
    }

    public static CityRepositoryFactory create(Provider<Context> contextProvider, Provider<CityLocalSource> localSourceProvider,
                                               Provider<WonderAndWanderService> serviceProvider, Provider<ExecutorProvider> executorProvider) {
        return new CityRepositoryFactory(contextProvider, localSourceProvider, serviceProvider, executorProvider);
    }
}
