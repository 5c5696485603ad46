package com.google.firebase.a;

import java.util.concurrent.Executor;

/** Subscribes handlers to events of a type. */
public interface d_2 {

  /** Subscribes {@code handler} to events of {@code type}; it runs on {@code executor}. */
  <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
