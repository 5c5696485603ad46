/*
 * Supplies the local database for injection: each time get() is called, it resolves a Context and
 * passes it to RepositoryModule.provideDatabase.
 */
package com.projects.melih.wonderandwander.repository;

import android.content.Context;

import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts RepositoryModule.provideDatabase to a Provider. It is uncached on its own; the component wraps it
 * in DoubleCheck.
 */
public final class WonderAndWanderDatabaseFactory implements Factory<WonderAndWanderDatabase> {
    private final RepositoryModule module;
    /**
     * The Context is fetched from this provider only inside get().
     */
    private final Provider<Context> contextProvider;

    public WonderAndWanderDatabaseFactory(RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WonderAndWanderDatabase get() {
        // Without this check a null database would reach its dependents; here it fails at once
        // with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WonderAndWanderDatabaseFactory create(RepositoryModule module, Provider<Context> contextProvider) {
        return new WonderAndWanderDatabaseFactory(module, contextProvider);
    }
}
