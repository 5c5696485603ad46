/*
 * Wraps a component factory so the first get() builds the instance with the given container and
 * every later get() returns that same object, on any thread.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** A provider that creates its instance once, on first request, thread-safely. */
final class Lazy<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private final ComponentFactory<T> factory;
  private final ComponentContainer container;
  private volatile Object instance = UNINITIALIZED;

  Lazy(ComponentFactory<T> factory, ComponentContainer container) {
    this.factory = factory;
    this.container = container;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Checked again under the lock, since another thread may have built the instance while
        // this one waited.
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.create(container);
          instance = result;
        }
      }
    }
    return (T) result;
  }
}
