package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Gives access to the components of a container. */
public interface ComponentContainer {

  /** The instance provided for {@code anInterface}, or null if no component provides it. */
  <T> T get(Class<T> anInterface);

  /** The provider for {@code anInterface}, or null if no component provides it. */
  <T> Provider<T> getProvider(Class<T> anInterface);
}
