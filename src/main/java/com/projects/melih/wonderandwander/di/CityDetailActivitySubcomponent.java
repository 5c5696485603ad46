/*
 * Holder type only: its nested interface injects a CityDetailActivity, and its nested abstract
 * builder is seeded with that activity.
 */
package com.projects.melih.wonderandwander.di;

import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity;

import dagger.android.AndroidInjector;

public abstract class CityDetailActivitySubcomponent{

    public interface CityDetailActivitySubcomponentBuilder extends AndroidInjector<CityDetailActivity> {

        abstract class BaseCityDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<CityDetailActivity>{}
    }
}
