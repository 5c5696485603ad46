package com.google.firebase.components;

/** Creates a component's instance; dependencies are looked up in the given container. */
public interface g<T> {

  T a(b_2 container);
}
