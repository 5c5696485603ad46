package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.user.ProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for ProfileFragment; MainActivity's subcomponent implements both.
 */
public abstract class ProfileFragmentSubcomponent {

    /**
     * Injector for one ProfileFragment, implemented inside MainActivity's subcomponent.
     */
    public interface ProfileFragmentSubcomponentBuilder extends AndroidInjector<ProfileFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseProfileFragmentSubcomponentBuilder extends AndroidInjector.Builder<ProfileFragment>{}
    }
}
