package com.google.firebase.a;

/** Publishes events to the handlers subscribed to their type. */
public interface c_2 {

  void a(a_2<?> event);
}
