/*
 * Declares the injector for the application class, with a builder seeded by that application.
 */
package com.projects.melih.wonderandwander.di;

import com.projects.melih.wonderandwander.WonderAndWanderApplication;

import dagger.android.AndroidInjector;

public interface ApplicationComponent extends AndroidInjector<WonderAndWanderApplication> {

    abstract class Builder extends AndroidInjector.Builder<WonderAndWanderApplication>{}
}
