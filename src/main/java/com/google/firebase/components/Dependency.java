package com.google.firebase.components;

/** A component's dependency on an interface, required or optional. */
public final class Dependency {

  private final Class<?> a;
  private final boolean b;

  /** Declares a dependency on {@code anInterface}; a required one must have a provider. */
  public Dependency(Class<?> anInterface, boolean required) {
    this.a = anInterface;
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
  public String toString() {
    return (b ? "required " : "optional ") + a.getName();
  }
}
