/*
 * Builds a new UserViewModel on each get call, from the repository its Provider supplies. create
 * is a static shortcut to the constructor.
 */
package com.projects.melih.wonderandwander.ui.user;

import com.projects.melih.wonderandwander.repository.UserRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UserViewModelFactory implements Factory
{
  private final Provider<UserRepository> repositoryProvider;

  public UserViewModelFactory(Provider<UserRepository> repositoryProvider)
  {
	this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserViewModel get()
  {
	return new UserViewModel(repositoryProvider.get());
  }

  public static UserViewModelFactory create(Provider<UserRepository> repositoryProvider)
  {
	return new UserViewModelFactory(repositoryProvider);
  }
}
