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

  private final Set<Class<? super T>> a;
  private final Set<Dependency> b;
  private final ComponentFactory<T> c;
  private final int d;

  private Component(Set<Class<? super T>> interfaces, Set<Dependency> dependencies, ComponentFactory<T> factory, int eagerness) {
    this.a = Collections.unmodifiableSet(interfaces);
    this.b = Collections.unmodifiableSet(dependencies);
    this.c = factory;
    this.d = eagerness;
  }

  /** The provided interfaces, in declaration order. */
  public Set<Class<? super T>> a() {
    return a;
  }

  /** The dependencies. */
  public Set<Dependency> b() {
    return b;
  }

  /** The factory. */
  public ComponentFactory<T> c() {
    return c;
  }

  /** Whether the component is created eagerly in every app. */
  public boolean e() {
    return d == ALWAYS_EAGER;
  }

  /** Whether the component is created eagerly in the default app only. */
  public boolean f() {
    return d == EAGER_IN_DEFAULT_APP;
  }

  /** A lazy component without dependencies whose factory returns {@code instance}. */
  @SafeVarargs
  public static <T> Component<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
    return b(anInterface, more).a(container -> instance).d();
  }

  /** Starts building a component that provides {@code anInterface} and {@code more}. */
  @SafeVarargs
  public static <T> Builder<T> b(Class<T> anInterface, Class<? super T>... more) {
    return new Builder<>(anInterface, more);
  }

  @Override
  public String toString() {
    List<String> names = new ArrayList<>();
    for (Class<?> anInterface : a) {
      names.add(anInterface.getName());
    }
    String eagerness = d == ALWAYS_EAGER ? "eager" : d == EAGER_IN_DEFAULT_APP ? "eager in default app" : "lazy";
    return "Component<" + names + ">{" + eagerness + ", dependencies=" + b + "}";
  }

  /** Builds a {@link Component}. */
  public static final class Builder<T> {

    private final Set<Class<? super T>> a = new LinkedHashSet<>();
    private final Set<Dependency> b = new LinkedHashSet<>();
    private ComponentFactory<T> c;
    private int d = LAZY;

    @SafeVarargs
    private Builder(Class<T> anInterface, Class<? super T>... more) {
      a.add(anInterface);
      for (Class<? super T> other : more) {
        a.add(other);
      }
    }

    /** Adds a dependency. */
    public Builder<T> a(Dependency dependency) {
      b.add(dependency);
      return this;
    }

    /** Sets the factory that creates the instance. */
    public Builder<T> a(ComponentFactory<T> factory) {
      c = factory;
      return this;
    }

    /** Makes the component eager in every app. */
    public Builder<T> b() {
      d = ALWAYS_EAGER;
      return this;
    }

    /** Makes the component eager in the default app only. */
    public Builder<T> c() {
      d = EAGER_IN_DEFAULT_APP;
      return this;
    }

    /** Builds the component. */
    public Component<T> d() {
      return new Component<>(new LinkedHashSet<>(a), new LinkedHashSet<>(b), c, d);
    }
  }
}
