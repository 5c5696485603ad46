/*
 * Adapts AppModule's provideUtility to Dagger's Factory interface, so the component can hold it as
 * a Provider of ExecutorProvider and get one on each call.
 */
package com.projects.melih.wonderandwander.di;

import com.projects.melih.wonderandwander.common.ExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProviderFactory implements Factory<ExecutorProvider> {
    private final AppModule module;

    public AppModuleProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ExecutorProvider get() {
        // A null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideUtility(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModuleProviderFactory create(AppModule module) {
        return new AppModuleProviderFactory(module);
    }
}
