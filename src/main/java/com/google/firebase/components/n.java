package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class n implements com.google.firebase.a.c_2, com.google.firebase.a.d_2 {

  /**
   * Handlers are grouped by event type, and each handler carries the executor it runs on.
   */
  private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b_2<Object>, Executor>> a =
      new HashMap<>();
  private final Executor c;
  /**
   * Events wait here until a() runs. Null afterwards means events are delivered directly.
   */
  private Queue<com.google.firebase.a.a_2<?>> b = new ArrayDeque<>();

  n(Executor executor) {
    this.c = executor;
  }

  private synchronized Set<Map.Entry<com.google.firebase.a.b_2<Object>, Executor>> b(
      com.google.firebase.a.a_2<?> event) {
    Map<com.google.firebase.a.b_2<Object>, Executor> handlers = a.get(event.a());
    if (handlers == null) {
      return Collections.emptySet();
    }

    // This is the live entry set. ConcurrentHashMap iteration does not throw on concurrent
    // changes.
    return handlers.entrySet();
  }

  // Publishes the events queued so far; later events are delivered directly.
  final void a() {
    Queue<com.google.firebase.a.a_2<?>> events = null;
    // The queue is taken under the lock and replayed outside it. A second call finds null and does
    // nothing.
    synchronized (this) {
      if (this.b != null) {
        events = this.b;
        this.b = null;
      }
    }
    if (events != null) {
      for (com.google.firebase.a.a_2<?> event : events) {
        a(event);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void a(
      Class<T> type, Executor executor, com.google.firebase.a.b_2<? super T> handler) {
    a.computeIfAbsent(type, key -> new ConcurrentHashMap<>())
        .put((com.google.firebase.a.b_2<Object>) handler, executor);
  }

  public void a(com.google.firebase.a.a_2<?> event) {
    Preconditions.checkNotNull(event);

    // Until a() has run, events are only queued.
    synchronized (this) {
      if (b != null) {
        b.add(event);
        return;
      }
    }

    for (Map.Entry<com.google.firebase.a.b_2<Object>, Executor> entry : b(event)) {
      // Each handler runs on its own executor, not on the publishing thread.
      entry.getValue().execute(() -> ((com.google.firebase.a.b_2) entry.getKey()).a(event));
    }
  }
}
