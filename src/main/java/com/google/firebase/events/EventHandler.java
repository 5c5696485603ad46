package com.google.firebase.events;

/** Handles events of type {@code T}. */
public interface EventHandler<T> {

  void handle(Event<T> event);
}
