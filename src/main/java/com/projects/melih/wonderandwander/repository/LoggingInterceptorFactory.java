package com.projects.melih.wonderandwander.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Adapts RepositoryModule.provideLoggingInterceptor to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final RepositoryModule module;

    public LoggingInterceptorFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(
                module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoggingInterceptorFactory create(RepositoryModule module) {
        return new LoggingInterceptorFactory(module);
    }
}
