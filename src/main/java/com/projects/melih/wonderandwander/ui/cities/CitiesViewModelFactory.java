package com.projects.melih.wonderandwander.ui.cities;

import com.projects.melih.wonderandwander.repository.CityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new CitiesViewModel from the repository the provider supplies
 * at that moment.
 */
public final class CitiesViewModelFactory implements Factory<CitiesViewModel>
{
  private final Provider<CityRepository> repositoryProvider;

  public CitiesViewModelFactory(Provider<CityRepository> repositoryProvider)
  {
	this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CitiesViewModel get()
  {
	return new CitiesViewModel(repositoryProvider.get());
  }

  public static CitiesViewModelFactory create(Provider<CityRepository> repositoryProvider)
  {
	return new CitiesViewModelFactory(repositoryProvider);
  }
}
