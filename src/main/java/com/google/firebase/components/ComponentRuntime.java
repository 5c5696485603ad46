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
public final class ComponentRuntime implements ComponentContainer {

  /**
   * Maps each provided interface to its provider. If two components list the same interface, the
   * later put replaces the earlier entry.
   */
  private final Map<Class<?>, Lazy<?>> b = new HashMap<>();
  private final List<Component<?>> a;
  private final EventBus c;

  public ComponentRuntime(
      Executor backgroundExecutor,
      Iterable<ComponentRegistrar> componentSources,
      Component<?>... additionalComponents) {
    this.c = new EventBus(backgroundExecutor);

    List<Component<?>> allComponents = new ArrayList<>();
    // The container's own EventBus instance is added ahead of every source's components, under EventBus, Subscriber and
    // Publisher.
    allComponents.add(Component.a(c, EventBus.class,
        Subscriber.class, Publisher.class));
    for (ComponentRegistrar source : componentSources) {
      allComponents.addAll(source.getComponents());
    }
    Collections.addAll(allComponents, additionalComponents);

    // The component list is read-only from here on.
    this.a = Collections.unmodifiableList(ComponentSorter.a(allComponents));

    for (Component<?> component : a) {
      a(component);
    }

    // Dependencies are checked only after every provider is registered, so component order does
    // not affect this check.
    a();
  }

  // Fails if a required dependency has no registered provider.
  private void a() {
    for (Component<?> component : a) {
      for (Dependency dependency : component.b()) {
        // Only dependencies whose b() is true must have a provider; the others may be absent.
        if (dependency.b() && !b.containsKey(dependency.a())) {
          throw new DependencyException(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.a()));
        }
      }
    }
  }

  private <T> void a(Component<T> component) {
    final Lazy<T> provider = new Lazy<>(
        component.c(),
        new RestrictedComponentContainer(component, this));
    // One provider instance is stored under every listed interface, so all of them resolve to the
    // same Lazy.
    for (Class<? super T> providedInterface : component.a()) {
      b.put(providedInterface, provider);
    }
  }

  @Override
  public final Object a(Class cls) {
    return ComponentContainers.a(this, cls);
  }

  public final void a(boolean includeFlagged) {
    for (Component<?> component : a) {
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
