package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.user.UserFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for UserFragment; MainActivity's subcomponent implements both.
 */
public abstract class UserFragmentSubcomponent {

    /**
     * Injector for one UserFragment, implemented inside MainActivity's subcomponent.
     */
    public interface UserFragmentSubcomponentBuilder extends AndroidInjector<UserFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseUserFragmentSubcomponentBuilder extends AndroidInjector.Builder<UserFragment>{}
    }
}
