/*
 * Guards a container on behalf of one component: get and getProvider first check the interface
 * against that component's declared dependencies and only then pass the call to the delegate.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

/** A container restricted to the declared dependencies of one component. */
final class RestrictedComponentContainer implements ComponentContainer {

  private final Set<Class<?>> allowedInterfaces = new HashSet<>();
  private final ComponentContainer delegateContainer;

  RestrictedComponentContainer(Component<?> component, ComponentContainer delegate) {
    for (Dependency dependency : component.getDependencies()) {
      // Optional dependencies are allowed as well as required ones.
      allowedInterfaces.add(dependency.getInterface());
    }
    this.delegateContainer = delegate;
  }

  @Override
  public <T> T get(Class<T> anInterface) {
    verifyAllowed(anInterface);
    return delegateContainer.get(anInterface);
  }

  @Override
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    verifyAllowed(anInterface);
    return delegateContainer.getProvider(anInterface);
  }

  private void verifyAllowed(Class<?> anInterface) {
    // An undeclared interface throws even when the delegate could provide it.
    if (!allowedInterfaces.contains(anInterface)) {
      throw new IllegalArgumentException(
          String.format("Attempting to request an undeclared dependency %s.", anInterface));
    }
  }
}
