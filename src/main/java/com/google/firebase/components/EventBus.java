/*
 * Routes published events to the handlers subscribed for the event's type, running each handler on
 * the executor it was subscribed with. Until enablePublishingAndFlushPending() runs, publish only
 * queues events; that call replays the queue in order and switches publish to direct delivery. The
 * handler map and the pending queue are guarded by this instance's lock, but handlers are
 * dispatched outside it.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {

  /**
   * Guarded by this object's lock. The inner concurrent maps let publish iterate a handler set
   * while subscribe adds to it, and re-subscribing an equal handler replaces its executor instead
   * of adding a duplicate.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap =
      new HashMap<>();
  private final Executor defaultExecutor;
  /**
   * Events wait here until enablePublishingAndFlushPending() runs. Null afterwards means events
   * are delivered directly.
   */
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(
      Event<?> event) {
    Map<EventHandler<Object>, Executor> handlers = handlerMap.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }

    // Returns a live view of the concurrent map, so iterating it after the lock is released cannot
    // throw ConcurrentModificationException.
    return handlers.entrySet();
  }

  // Publishes the events queued so far; later events are delivered directly.
  final void enablePublishingAndFlushPending() {
    Queue<Event<?>> events = null;
    // Taking the queue and nulling it under the lock makes a second call find null and do nothing,
    // and sends later publish calls straight to handlers.
    synchronized (this) {
      if (this.pendingEvents != null) {
        events = this.pendingEvents;
        this.pendingEvents = null;
      }
    }
    // The queued events are published outside the lock, so a handler's executor never runs while
    // this object is locked.
    if (events != null) {
      for (Event<?> event : events) {
        publish(event);
      }
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    handlerMap.computeIfAbsent(type, key -> new ConcurrentHashMap<>())
        .put((EventHandler<Object>) handler, executor);
  }

  public void publish(Event<?> event) {
    Preconditions.checkNotNull(event);

    // Until enablePublishingAndFlushPending() has run, events are only queued.
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }

    for (Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
      // Each handler is handed to its own executor, so handlers for one event may run concurrently
      // and in any order.
      entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
    }
  }
}
