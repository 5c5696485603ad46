/*
 * Builds a CompareViewModel from a CityRepository and a Context, each taken from its Provider on
 * every get call, so each call returns a new view model. create is a static shortcut to the
 * constructor.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.content.Context;

import com.projects.melih.wonderandwander.repository.CityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CompareViewModelFactory implements Factory
{
  private final Provider<CityRepository> repositoryProvider;
  private final Provider<Context> contextProvider;

  public CompareViewModelFactory(Provider<CityRepository> repositoryProvider, Provider<Context> contextProvider)
  {
	this.repositoryProvider = repositoryProvider;

	this.contextProvider = contextProvider;
  }

  @Override
  public CompareViewModel get()
  {
	return new CompareViewModel(
		repositoryProvider.get(), 
		contextProvider.get());
  }

  public static CompareViewModelFactory create(Provider<CityRepository> repositoryProvider, Provider<Context> contextProvider)
  {
	return new CompareViewModelFactory(repositoryProvider, contextProvider);
  }
}
