package com.google.firebase.events;

import com.google.android.gms.common.internal.Preconditions;

/** An event of type {@code T} carrying a payload. */
public final class Event<T> {

  private final Class<T> type;
  private final T payload;

  /** Creates an event of the given type with the given payload. */
  public Event(Class<T> type, T payload) {
    this.type = Preconditions.checkNotNull(type);
    this.payload = payload;
  }

  /** The event type; handlers are subscribed under it. */
  public Class<T> getType() {
    return type;
  }

  /** The payload. */
  public T getPayload() {
    return payload;
  }
}
