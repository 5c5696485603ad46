/*
 * Holder type whose nested interface injects a MainActivity and whose nested abstract builder is
 * seeded with that activity.
 */
package com.projects.melih.wonderandwander.di;

import com.projects.melih.wonderandwander.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivitySubcomponent {

    public interface MainActivitySubcomponentBuilder extends AndroidInjector<MainActivity> {

        abstract class BaseMainActivitySubcomponentBuilder extends AndroidInjector.Builder<MainActivity>{}
    }
}
