package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.user.LoginFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for LoginFragment; MainActivity's subcomponent implements both.
 */
public abstract class LoginFragmentSubcomponent {

    /**
     * Injector for one LoginFragment, implemented inside MainActivity's subcomponent.
     */
    public interface LoginFragmentSubcomponentBuilder extends AndroidInjector<LoginFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseLoginFragmentSubcomponentBuilder extends AndroidInjector.Builder<LoginFragment>{}
    }
}
