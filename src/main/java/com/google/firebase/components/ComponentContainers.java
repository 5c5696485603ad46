package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Helper shared by container implementations. */
final class ComponentContainers {

  private ComponentContainers() {}

  /**
   * The instance of {@code container}'s provider for {@code anInterface}, or null if it has none.
   */
  static <T> T get(ComponentContainer container, Class<T> anInterface) {
    Provider<T> provider = container.getProvider(anInterface);
    return provider == null ? null : provider.get();
  }
}
