package com.google.firebase.components;

/** Thrown when a component's required dependency has no provider, or dependencies form a cycle. */
public class i extends RuntimeException {

  /** Creates the exception with the given message. */
  public i(String message) {
    super(message);
  }
}
