package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.ViewModelProvider;

public final class LoginFragment_MembersInjector
{

  /**
   * Assigns the field directly, so viewModelFactory must stay non-private.
   */
  public static void injectViewModelFactory(LoginFragment instance, ViewModelProvider.Factory viewModelFactory)
  {
	instance.viewModelFactory = viewModelFactory;
  }
}
