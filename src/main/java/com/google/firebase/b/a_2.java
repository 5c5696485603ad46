package com.google.firebase.b;

/** Supplies an instance of {@code T}. */
public interface a_2<T> {

  T a();
}
