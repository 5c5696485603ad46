package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.user.UserTabFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for UserTabFragment; MainActivity's subcomponent implements both.
 */
public abstract class UserTabFragmentSubcomponent {

    /**
     * Injector for one UserTabFragment, implemented inside MainActivity's subcomponent.
     */
    public interface UserTabFragmentSubcomponentBuilder extends AndroidInjector<UserTabFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseUserTabFragmentSubcomponentBuilder extends AndroidInjector.Builder<UserTabFragment>{}
    }
}
