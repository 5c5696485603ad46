package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Helper shared by container implementations. */
final class c_2 {

  private c_2() {}

  /** The instance of {@code container}'s provider for {@code anInterface}, or null if it has none. */
  static <T> T a(b_2 container, Class<T> anInterface) {
    Provider<T> provider = container.b(anInterface);
    return provider == null ? null : provider.get();
  }
}
