package com.projects.melih.wonderandwander.ui.user;

import com.projects.melih.wonderandwander.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UserViewModel from the repository the provider supplies
 * at that moment.
 */
@SuppressWarnings("unchecked")
public final class UserViewModel_Factory implements Factory
{
  private final Provider<UserRepository> repositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> repositoryProvider)
  {
	this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserViewModel get()
  {
	return new UserViewModel(repositoryProvider.get());
  }

  public static Factory<UserViewModel> create(Provider<UserRepository> repositoryProvider)
  {
	return new UserViewModel_Factory(repositoryProvider);
  }
}
