package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A component: the interfaces it provides, its dependencies, its factory and its eagerness. */
public final class a_2<T> {

  private static final int LAZY = 0;
  private static final int ALWAYS_EAGER = 1;
  private static final int EAGER_IN_DEFAULT_APP = 2;

  private final Set<Class<? super T>> a;
  private final Set<f> b;
  private final g<T> c;
  private final int d;

  private a_2(Set<Class<? super T>> interfaces, Set<f> dependencies, g<T> factory, int eagerness) {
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
  public Set<f> b() {
    return b;
  }

  /** The factory. */
  public g<T> c() {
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
  public static <T> a_2<T> a(T instance, Class<T> anInterface, Class<? super T>... more) {
    return b(anInterface, more).a(container -> instance).d();
  }

  /** Starts building a component that provides {@code anInterface} and {@code more}. */
  @SafeVarargs
  public static <T> a<T> b(Class<T> anInterface, Class<? super T>... more) {
    return new a<>(anInterface, more);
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

  /** Builds a {@link a_2}. */
  public static final class a<T> {

    private final Set<Class<? super T>> a = new LinkedHashSet<>();
    private final Set<f> b = new LinkedHashSet<>();
    private g<T> c;
    private int d = LAZY;

    @SafeVarargs
    private a(Class<T> anInterface, Class<? super T>... more) {
      a.add(anInterface);
      for (Class<? super T> other : more) {
        a.add(other);
      }
    }

    /** Adds a dependency. */
    public a<T> a(f dependency) {
      b.add(dependency);
      return this;
    }

    /** Sets the factory that creates the instance. */
    public a<T> a(g<T> factory) {
      c = factory;
      return this;
    }

    /** Makes the component eager in every app. */
    public a<T> b() {
      d = ALWAYS_EAGER;
      return this;
    }

    /** Makes the component eager in the default app only. */
    public a<T> c() {
      d = EAGER_IN_DEFAULT_APP;
      return this;
    }

    /** Builds the component. */
    public a_2<T> d() {
      return new a_2<>(new LinkedHashSet<>(a), new LinkedHashSet<>(b), c, d);
    }
  }
}
