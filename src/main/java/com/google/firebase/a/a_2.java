package com.google.firebase.a;

import com.google.android.gms.common.internal.Preconditions;

/** An event of type {@code T} carrying a payload. */
public final class a_2<T> {

  private final Class<T> a;
  private final T b;

  /** Creates an event of the given type with the given payload. */
  public a_2(Class<T> type, T payload) {
    this.a = Preconditions.checkNotNull(type);
    this.b = payload;
  }

  /** The event type; handlers are subscribed under it. */
  public Class<T> a() {
    return a;
  }

  /** The payload. */
  public T b() {
    return b;
  }
}
