package com.projects.melih.wonderandwander.ui.main;

import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the injector types for AdCityListFragment; MainActivity's subcomponent implements both.
 */
public abstract class CitiesSubcomponent {

    /**
     * Injector for one AdCityListFragment, implemented inside MainActivity's subcomponent.
     */
    public interface CitiesSubcomponentBuilder extends AndroidInjector<AdCityListFragment> {

        /**
         * Must be seeded with the fragment; build() throws IllegalStateException otherwise.
         */
        abstract class BaseCitiesSubcomponentBuilder extends AndroidInjector.Builder<AdCityListFragment>{}
    }
}
