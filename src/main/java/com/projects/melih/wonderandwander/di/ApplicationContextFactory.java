/*
 * Provides the application Context by taking the application from its provider and passing it
 * through AppModule's provideContext on each get; the component caches the result.
 */
package com.projects.melih.wonderandwander.di;

import android.content.Context;

import com.projects.melih.wonderandwander.WonderAndWanderApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<WonderAndWanderApplication> applicationProvider;

    public ApplicationContextFactory(
            AppModule module, Provider<WonderAndWanderApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        // The application provider is read here on every call rather than in the constructor; a
        // null result from provideContext throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideContext(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ApplicationContextFactory create(
            AppModule module, Provider<WonderAndWanderApplication> applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }
}
