package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A component: the interfaces it provides, its dependencies, its factory and its eagerness. */
public final class Component<T> {

  private static final int LAZY = 0;
  private static final int ALWAYS_EAGER = 1;
  private static final int EAGER_IN_DEFAULT_APP = 2;

  private final Set<Class<? super T>> providedInterfaces;
  private final Set<Dependency> dependencies;
  private final ComponentFactory<T> factory;
  private final int instantiation;

  private Component(Set<Class<? super T>> interfaces, Set<Dependency> dependencies,
      ComponentFactory<T> factory, int eagerness) {
    this.providedInterfaces = Collections.unmodifiableSet(interfaces);
    this.dependencies = Collections.unmodifiableSet(dependencies);
    this.factory = factory;
    this.instantiation = eagerness;
  }

  /** The provided interfaces, in declaration order. */
  public Set<Class<? super T>> getProvidedInterfaces() {
    return providedInterfaces;
  }

  /** The dependencies. */
  public Set<Dependency> getDependencies() {
    return dependencies;
  }

  /** The factory. */
  public ComponentFactory<T> getFactory() {
    return factory;
  }

  /** Whether the component is created eagerly in every app. */
  public boolean isAlwaysEager() {
    return instantiation == ALWAYS_EAGER;
  }

  /** Whether the component is created eagerly in the default app only. */
  public boolean isEagerInDefaultApp() {
    return instantiation == EAGER_IN_DEFAULT_APP;
  }

  /** A lazy component without dependencies whose factory returns {@code instance}. */
  @SafeVarargs
  public static <T> Component<T> of(T instance, Class<T> anInterface, Class<? super T>... more) {
    return builder(anInterface, more).factory(container -> instance).build();
  }

  /** Starts building a component that provides {@code anInterface} and {@code more}. */
  @SafeVarargs
  public static <T> Builder<T> builder(Class<T> anInterface, Class<? super T>... more) {
    return new Builder<>(anInterface, more);
  }

  @Override
  public String toString() {
    List<String> names = new ArrayList<>();
    for (Class<?> anInterface : providedInterfaces) {
      names.add(anInterface.getName());
    }
    String eagerness = instantiation == ALWAYS_EAGER ? "eager"
        : instantiation == EAGER_IN_DEFAULT_APP ? "eager in default app" : "lazy";
    return "Component<" + names + ">{" + eagerness + ", dependencies=" + dependencies + "}";
  }

  /** Builds a {@link Component}. */
  public static final class Builder<T> {

    private final Set<Class<? super T>> providedInterfaces = new LinkedHashSet<>();
    private final Set<Dependency> dependencies = new LinkedHashSet<>();
    private ComponentFactory<T> factory;
    private int instantiation = LAZY;

    @SafeVarargs
    private Builder(Class<T> anInterface, Class<? super T>... more) {
      providedInterfaces.add(anInterface);
      for (Class<? super T> other : more) {
        providedInterfaces.add(other);
      }
    }

    /** Adds a dependency. */
    public Builder<T> add(Dependency dependency) {
      dependencies.add(dependency);
      return this;
    }

    /** Sets the factory that creates the instance. */
    public Builder<T> factory(ComponentFactory<T> factory) {
      this.factory = factory;
      return this;
    }

    /** Makes the component eager in every app. */
    public Builder<T> alwaysEager() {
      instantiation = ALWAYS_EAGER;
      return this;
    }

    /** Makes the component eager in the default app only. */
    public Builder<T> eagerInDefaultApp() {
      instantiation = EAGER_IN_DEFAULT_APP;
      return this;
    }

    /** Builds the component. */
    public Component<T> build() {
      return new Component<>(new LinkedHashSet<>(providedInterfaces), new LinkedHashSet<>(dependencies),
          factory, instantiation);
    }
  }
}
