package com.google.firebase.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Orders components so that each comes after the components providing its dependencies. */
final class m {

  private m() {}

  /**
   * Returns the components topologically sorted, otherwise in input order.
   *
   * @throws i if the dependencies form a cycle
   */
  static List<a_2<?>> a(List<a_2<?>> components) {
    int size = components.size();
    Map<Class<?>, List<Integer>> providers = new HashMap<>();
    for (int k = 0; k < size; k++) {
      for (Class<?> anInterface : components.get(k).a()) {
        providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(k);
      }
    }
    // For each component, the indices of the components it must come after.
    List<Set<Integer>> after = new ArrayList<>(size);
    for (a_2<?> component : components) {
      Set<Integer> indices = new HashSet<>();
      for (f dependency : component.b()) {
        List<Integer> providing = providers.get(dependency.a());
        if (providing != null) {
          indices.addAll(providing);
        }
      }
      after.add(indices);
    }

    List<a_2<?>> sorted = new ArrayList<>(size);
    Set<Integer> placed = new HashSet<>();
    while (sorted.size() < size) {
      int next = -1;
      for (int k = 0; k < size && next < 0; k++) {
        if (!placed.contains(k) && placed.containsAll(after.get(k))) {
          next = k;
        }
      }
      if (next < 0) {
        throw new i("Dependency cycle detected among components: " + b(components, after, placed));
      }
      placed.add(next);
      sorted.add(components.get(next));
    }
    return sorted;
  }

  // The unplaced components that lie on a cycle: drops those no other unplaced one depends on.
  private static List<a_2<?>> b(
      List<a_2<?>> components, List<Set<Integer>> after, Set<Integer> placed) {
    Set<Integer> left = new HashSet<>();
    for (int k = 0; k < components.size(); k++) {
      if (!placed.contains(k)) {
        left.add(k);
      }
    }
    boolean changed = true;
    while (changed) {
      Set<Integer> needed = new HashSet<>();
      for (int k : left) {
        needed.addAll(after.get(k));
      }
      changed = left.retainAll(needed);
    }
    List<a_2<?>> cycle = new ArrayList<>();
    for (int k = 0; k < components.size(); k++) {
      if (left.contains(k)) {
        cycle.add(components.get(k));
      }
    }
    return cycle;
  }
}
