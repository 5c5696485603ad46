/*
 * Puts the given view-model factory into a CityDetailActivity's field, replacing any earlier
 * value.
 */
package com.projects.melih.wonderandwander.ui.citydetail;

import android.arch.lifecycle.ViewModelProvider;

public final class CityDetailActivity_MembersInjector
{

  public static void injectViewModelFactory(CityDetailActivity instance, ViewModelProvider.Factory viewModelFactory)
  {
	// The field is written directly, so it cannot be private.
	instance.viewModelFactory = viewModelFactory;
  }
}
