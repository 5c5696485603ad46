/*
 * Copies the view model factory into CompareFragment's public field, which onCreateView then uses.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.ViewModelProvider;

public final class CompareFragment_MembersInjector
{

  public static void injectViewModelFactory(CompareFragment instance, ViewModelProvider.Factory viewModelFactory)
  {
	instance.viewModelFactory = viewModelFactory;
  }
}
