package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A simple component container that maintains the component dependency graph.
 */
@SuppressWarnings("rawtypes")
public final class l implements b_2 {

  /**
   * Maps each provided interface to its provider. If two components list the same interface, the
   * later put replaces the earlier entry.
   */
  private final Map<Class<?>, p<?>> b = new HashMap<>();
  private final List<a_2<?>> a;
  private final n c;

  public l(
      Executor backgroundExecutor,
      Iterable<e> componentSources,
      a_2<?>... additionalComponents) {
    this.c = new n(backgroundExecutor);

    List<a_2<?>> allComponents = new ArrayList<>();
    // The container's own n instance is added ahead of every source's components, under n, Subscriber and
    // Publisher.
    allComponents.add(a_2.a(c, n.class,
        Subscriber.class, Publisher.class));
    for (e source : componentSources) {
      allComponents.addAll(source.getComponents());
    }
    Collections.addAll(allComponents, additionalComponents);

    // The component list is read-only from here on.
    this.a = Collections.unmodifiableList(m.a(allComponents));

    for (a_2<?> component : a) {
      a(component);
    }

    // Dependencies are checked only after every provider is registered, so component order does
    // not affect this check.
    a();
  }

  // Fails if a required dependency has no registered provider.
  private void a() {
    for (a_2<?> component : a) {
      for (f dependency : component.b()) {
        // Only dependencies whose b() is true must have a provider; the others may be absent.
        if (dependency.b() && !b.containsKey(dependency.a())) {
          throw new i(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.a()));
        }
      }
    }
  }

  private <T> void a(a_2<T> component) {
    final p<T> provider = new p<>(
        component.c(),
        new r(component, this));
    // One provider instance is stored under every listed interface, so all of them resolve to the
    // same p.
    for (Class<? super T> providedInterface : component.a()) {
      b.put(providedInterface, provider);
    }
  }

  @Override
  public final Object a(Class cls) {
    return c_2.a(this, cls);
  }

  public final void a(boolean includeFlagged) {
    for (a_2<?> component : a) {
      if (component.e()
          || (component.f() && includeFlagged)) {
        // Requests the component through its first interface only, since all of its interfaces
        // share one provider.
        a(component.a().iterator().next());
      }
    }
    // Queued events are published only after the selected components have been requested.
    c.a();
  }

  @Override
  public final <T> Provider<T> b(Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Returns null when no component provides the interface.
    return (Provider<T>) b.get(anInterface);
  }
}
