package com.projects.melih.wonderandwander.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Adapts RepositoryModule.provideInterceptors to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class InterceptorsFactory implements Factory<List<Interceptor>> {
    private final RepositoryModule module;

    public InterceptorsFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public List<Interceptor> get() {
        return Preconditions.checkNotNull(
                module.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InterceptorsFactory create(RepositoryModule module) {
        return new InterceptorsFactory(module);
    }
}
