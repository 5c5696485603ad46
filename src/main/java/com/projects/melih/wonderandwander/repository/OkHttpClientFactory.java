/*
 * Builds the OkHttpClient. It pulls the logging interceptor, the Stetho interceptor and the list
 * of extra interceptors from their providers and passes all three to the module, which assembles
 * the client. Each get() asks every provider again, so whether these parts are shared follows from
 * the providers. checkNotNull turns a null client into an immediate NullPointerException.
 */
package com.projects.melih.wonderandwander.repository;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Adapts RepositoryModule.provideOkHttpClient to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final RepositoryModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private final Provider<StethoInterceptor> stethoInterceptorProvider;
    /**
     * Supplies the interceptors that the module adds after the logging interceptor; an empty list
     * adds none.
     */
    private final Provider<List<Interceptor>> interceptorsProvider;

    public OkHttpClientFactory(RepositoryModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<StethoInterceptor> stethoInterceptorProvider, Provider<List<Interceptor>> interceptorsProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.stethoInterceptorProvider = stethoInterceptorProvider;
        this.interceptorsProvider = interceptorsProvider;
    }

    @Override
    public OkHttpClient get() {
        // The three get() calls run from left to right. The order in which the module places the
        // interceptors on the client is set inside provideOkHttpClient, not by this order.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(loggingInterceptorProvider.get(), stethoInterceptorProvider.get(), interceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OkHttpClientFactory create(RepositoryModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<StethoInterceptor> stethoInterceptorProvider, Provider<List<Interceptor>> interceptorsProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, stethoInterceptorProvider, interceptorsProvider);
    }
}
