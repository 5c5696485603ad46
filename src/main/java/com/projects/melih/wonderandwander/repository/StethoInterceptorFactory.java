package com.projects.melih.wonderandwander.repository;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts RepositoryModule.provideStethoInterceptor to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class StethoInterceptorFactory implements Factory<StethoInterceptor> {
    private final RepositoryModule module;

    public StethoInterceptorFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public StethoInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StethoInterceptorFactory create(RepositoryModule module) {
        return new StethoInterceptorFactory(module);
    }
}
