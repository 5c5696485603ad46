package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for AdCityListFragment; MainActivity's subcomponent implements both.
 */
public abstract class AdCityListFragmentSubcomponent {

    /**
     * Injector for one AdCityListFragment, implemented inside MainActivity's subcomponent.
     */
    public interface AdCityListFragmentSubcomponentBuilder extends AndroidInjector<AdCityListFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseAdCityListFragmentSubcomponentBuilder extends AndroidInjector.Builder<AdCityListFragment>{}
    }
}
