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
  private final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();
  private final List<Component<?>> components;
  private final EventBus eventBus;

  public ComponentRuntime(
      Executor backgroundExecutor,
      Iterable<ComponentRegistrar> componentSources,
      Component<?>... additionalComponents) {
    this.eventBus = new EventBus(backgroundExecutor);

    List<Component<?>> allComponents = new ArrayList<>();
    // The container's own EventBus instance is added ahead of every source's components, under
    // EventBus, Subscriber and Publisher.
    allComponents.add(Component.of(eventBus, EventBus.class,
        Subscriber.class, Publisher.class));
    for (ComponentRegistrar source : componentSources) {
      allComponents.addAll(source.getComponents());
    }
    Collections.addAll(allComponents, additionalComponents);

    // The component list is read-only from here on.
    this.components = Collections.unmodifiableList(ComponentSorter.sorted(allComponents));

    for (Component<?> component : components) {
      register(component);
    }

    // Dependencies are checked only after every provider is registered, so component order does
    // not affect this check.
    validateDependencies();
  }

  // Fails if a required dependency has no registered provider.
  private void validateDependencies() {
    for (Component<?> component : components) {
      for (Dependency dependency : component.getDependencies()) {
        // Only dependencies whose isRequired() is true must have a provider; the others may be
        // absent.
        if (dependency.isRequired() && !lazyInstanceMap.containsKey(dependency.getInterface())) {
          throw new DependencyException(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.getInterface()));
        }
      }
    }
  }

  private <T> void register(Component<T> component) {
    final Lazy<T> provider = new Lazy<>(
        component.getFactory(),
        new RestrictedComponentContainer(component, this));
    // One provider instance is stored under every listed interface, so all of them resolve to the
    // same Lazy.
    for (Class<? super T> providedInterface : component.getProvidedInterfaces()) {
      lazyInstanceMap.put(providedInterface, provider);
    }
  }

  @Override
  public final Object get(Class cls) {
    return ComponentContainers.get(this, cls);
  }

  public final void initializeEagerComponents(boolean includeFlagged) {
    for (Component<?> component : components) {
      if (component.isAlwaysEager()
          || (component.isEagerInDefaultApp() && includeFlagged)) {
        // Requests the component through its first interface only, since all of its interfaces
        // share one provider.
        get(component.getProvidedInterfaces().iterator().next());
      }
    }
    // Queued events are published only after the selected components have been requested.
    eventBus.enablePublishingAndFlushPending();
  }

  @Override
  public final <T> Provider<T> getProvider(Class<T> anInterface) {
    Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Returns null when no component provides the interface.
    return (Provider<T>) lazyInstanceMap.get(anInterface);
  }
}
