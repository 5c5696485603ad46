/*
 * Application entry point that supplies the Dagger injector and, at startup, sets up crash
 * reporting, leak detection and debug logging.
 */
package com.projects.melih.wonderandwander;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;

import com.projects.melih.wonderandwander.di.ApplicationComponent;
import com.projects.melih.wonderandwander.di.DaggerApplicationComponent;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;

public class WonderAndWanderApplication extends DaggerApplication {

    /**
     * Package-private so that the generated members injector in this package can assign it.
     */
    ApplicationComponent component;
    @Override
    protected AndroidInjector<? extends WonderAndWanderApplication> applicationInjector() {
        // DaggerApplication calls this during super.onCreate() to inject this instance, so
        // injected fields are set before the code that follows it runs.
        return DaggerApplicationComponent.builder().create(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize crash reporting
        Fabric.with(this, new Crashlytics());

        // When this check is true, the rest of onCreate is skipped, including the Timber setup.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);

        // The debug tree is planted only in the main app process, and without any build-type
        // check.
        Timber.plant(new Timber.DebugTree());
    }
}
