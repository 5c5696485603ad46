package com.google.firebase.components;

/** Creates a component's instance; dependencies are looked up in the given container. */
public interface ComponentFactory<T> {

  T create(ComponentContainer container);
}
