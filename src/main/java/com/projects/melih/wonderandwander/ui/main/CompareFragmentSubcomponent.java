package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.user.CompareFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for CompareFragment; MainActivity's subcomponent implements both.
 */
public abstract class CompareFragmentSubcomponent {

    /**
     * Injector for one CompareFragment, implemented inside MainActivity's subcomponent.
     */
    public interface CompareFragmentSubcomponentBuilder extends AndroidInjector<CompareFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseCompareFragmentSubcomponentBuilder extends AndroidInjector.Builder<CompareFragment>{}
    }
}
