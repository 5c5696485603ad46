package com.google.firebase.components;

/** Thrown when a component's required dependency has no provider, or dependencies form a cycle. */
public class DependencyException extends RuntimeException {

  /** Creates the exception with the given message. */
  public DependencyException(String message) {
    super(message);
  }
}
