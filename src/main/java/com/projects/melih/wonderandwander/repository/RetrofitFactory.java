/*
 * Builds the Retrofit instance. It takes a client from its provider and hands it to the module,
 * which adds the base URL and the Gson converter. A null result is refused by checkNotNull with
 * the message shown.
 */
package com.projects.melih.wonderandwander.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Adapts RepositoryModule.provideRetrofit to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final RepositoryModule module;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(RepositoryModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The client provider is asked on each call to get(), so each Retrofit built here takes
        // whatever client that provider returns at the time.
        return Preconditions.checkNotNull(
                module.provideRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(RepositoryModule module, Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }
}
