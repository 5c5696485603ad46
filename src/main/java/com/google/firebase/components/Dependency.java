package com.google.firebase.components;

/** A component's dependency on an interface, required or optional. */
public final class Dependency {

  private final Class<?> anInterface;
  private final boolean required;

  /** Declares a dependency on {@code anInterface}; a required one must have a provider. */
  public Dependency(Class<?> anInterface, boolean required) {
    this.anInterface = anInterface;
    this.required = required;
  }

  /** The interface depended on. */
  public Class<?> getInterface() {
    return anInterface;
  }

  /** Whether the dependency must have a provider. */
  public boolean isRequired() {
    return required;
  }

  @Override
  public String toString() {
    return (required ? "required " : "optional ") + anInterface.getName();
  }
}
