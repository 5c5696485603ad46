package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/** A container restricted to the declared dependencies of one component. */
final class RestrictedComponentContainer implements ComponentContainer {

  private final Set<Class<?>> a = new HashSet<>();
  private final ComponentContainer b;

  RestrictedComponentContainer(Component<?> component, ComponentContainer delegate) {
    for (Dependency dependency : component.b()) {
      a.add(dependency.a());
    }
    this.b = delegate;
  }

  @Override
  public <T> T a(Class<T> anInterface) {
    c(anInterface);
    return b.a(anInterface);
  }

  @Override
  public <T> Provider<T> b(Class<T> anInterface) {
    c(anInterface);
    return b.b(anInterface);
  }

  private void c(Class<?> anInterface) {
    if (!a.contains(anInterface)) {
      throw new IllegalArgumentException(
          String.format("Attempting to request an undeclared dependency %s.", anInterface));
    }
  }
}
