package com.google.firebase.events;

import java.util.concurrent.Executor;

/** Subscribes handlers to events of a type. */
public interface Subscriber {

  /** Subscribes {@code handler} to events of {@code type}; it runs on {@code executor}. */
  <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
