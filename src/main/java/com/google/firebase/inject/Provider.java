package com.google.firebase.inject;

/** Supplies an instance of {@code T}. */
public interface Provider<T> {

  T get();
}
