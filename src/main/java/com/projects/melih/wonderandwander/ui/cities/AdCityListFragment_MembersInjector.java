/*
 * Puts the given view-model factory into an AdCityListFragment's field, replacing any earlier
 * value.
 */
package com.projects.melih.wonderandwander.ui.cities;

import android.arch.lifecycle.ViewModelProvider;

public final class AdCityListFragment_MembersInjector
{

  public static void injectViewModelFactory(AdCityListFragment instance, ViewModelProvider.Factory viewModelFactory)
  {
	// The field is written directly, so it cannot be private.
	instance.viewModelFactory = viewModelFactory;
  }
}
