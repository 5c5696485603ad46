package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Orders components so that each comes after the components providing its dependencies. */
final class ComponentSorter {

  private ComponentSorter() {}

  /**
   * Returns the components topologically sorted, otherwise in input order.
   *
   * @throws DependencyException if the dependencies form a cycle
   */
  static List<Component<?>> sorted(List<Component<?>> components) {
    int size = components.size();
    Map<Class<?>, List<Integer>> providers = new HashMap<>();
    for (int k = 0; k < size; k++) {
      for (Class<?> anInterface : components.get(k).getProvidedInterfaces()) {
        providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(k);
      }
    }
    // For each component, the indices of the components it must come after.
    List<Set<Integer>> after = new ArrayList<>(size);
    for (Component<?> component : components) {
      Set<Integer> indices = new HashSet<>();
      for (Dependency dependency : component.getDependencies()) {
        List<Integer> providing = providers.get(dependency.getInterface());
        if (providing != null) {
          indices.addAll(providing);
        }
      }
      after.add(indices);
    }

    List<Component<?>> sorted = new ArrayList<>(size);
    Set<Integer> placed = new HashSet<>();
    while (sorted.size() < size) {
      int next = -1;
      for (int k = 0; k < size && next < 0; k++) {
        if (!placed.contains(k) && placed.containsAll(after.get(k))) {
          next = k;
        }
      }
      if (next < 0) {
        List<Component<?>> left = new ArrayList<>(components);
        left.removeAll(sorted);
        throw new DependencyException("Dependency cycle detected among components: " + left);
      }
      placed.add(next);
      sorted.add(components.get(next));
    }
    return sorted;
  }
}
