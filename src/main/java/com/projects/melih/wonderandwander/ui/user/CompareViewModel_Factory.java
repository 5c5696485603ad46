package com.projects.melih.wonderandwander.ui.user;

import android.content.Context;

import com.projects.melih.wonderandwander.repository.CityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for CompareViewModel. Each get() pulls a repository and context from the
 * providers and builds a new model, which registers its broadcast receiver at once.
 */
@SuppressWarnings("unchecked")
public final class CompareViewModel_Factory implements Factory
{
  private final Provider<CityRepository> repositoryProvider;
  private final Provider<Context> contextProvider;

  public CompareViewModel_Factory(Provider<CityRepository> repositoryProvider, Provider<Context> contextProvider)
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

  public static Factory<CompareViewModel> create(Provider<CityRepository> repositoryProvider, Provider<Context> contextProvider)
  {
	return new CompareViewModel_Factory(repositoryProvider, contextProvider);
  }
}
