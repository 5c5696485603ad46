package com.google.firebase.components;

import java.util.List;

/** Declares the components a library contributes to a container. */
public interface ComponentRegistrar {

  List<Component<?>> getComponents();
}
