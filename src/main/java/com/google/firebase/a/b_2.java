package com.google.firebase.a;

/** Handles events of type {@code T}. */
public interface b_2<T> {

  void a(a_2<T> event);
}
