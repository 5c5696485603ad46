package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

/** A component's dependency on an interface, required or optional. */
public final class f {

  private final Class<?> a;
  private final boolean b;

  /** Declares a dependency on {@code anInterface}; a required one must have a provider. */
  public f(Class<?> anInterface, boolean required) {
    this.a = Preconditions.checkNotNull(anInterface, "Null dependency interface.");
    this.b = required;
  }

  /** The interface depended on. */
  public Class<?> a() {
    return a;
  }

  /** Whether the dependency must have a provider. */
  public boolean b() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof f)) {
      return false;
    }
    f other = (f) o;
    return a == other.a && b == other.b;
  }

  @Override
  public int hashCode() {
    return 31 * a.hashCode() + (b ? 1 : 0);
  }

  @Override
  public String toString() {
    return (b ? "required " : "optional ") + a.getName();
  }
}
