package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** A provider that creates its instance once, on first request, thread-safely. */
final class Lazy<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private final ComponentFactory<T> b;
  private final ComponentContainer c;
  private volatile Object a = UNINITIALIZED;

  Lazy(ComponentFactory<T> factory, ComponentContainer container) {
    this.b = factory;
    this.c = container;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = a;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = a;
        if (result == UNINITIALIZED) {
          result = b.a(c);
          a = result;
        }
      }
    }
    return (T) result;
  }
}
