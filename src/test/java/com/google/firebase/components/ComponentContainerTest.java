/*
 * Exercises ComponentRuntime through the container helper, which wraps the given components in one
 * registrar and runs executor work inline. The tests check four things: dependency resolution and
 * instance sharing; eager creation by mode; the event bus holding events until eager
 * initialization; and the errors for undeclared dependencies, missing required ones and cycles.
 * The Car component, built by car(), depends on a required Engine and on an Extra whose required
 * flag is chosen per test.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ComponentContainerTest {

  interface Engine {}
  interface Motor {}
  interface Extra {}
  /**
   * Implements two interfaces so one component can be registered under V8, Engine and Motor at
   * once.
   */
  static class V8 implements Engine, Motor {}
  static class Car {
    final Engine engine;
    final Extra extra;
    Car(Engine engine, Extra extra) { this.engine = engine; this.extra = extra; }
  }

  /**
   * Runnable::run makes anything handed to the runtime's executor run on the calling thread, so
   * event delivery is visible right after publish.
   */
  private static ComponentRuntime container(Component<?>... components) {
    ComponentRegistrar registrar = () -> Arrays.asList(components);
    return new ComponentRuntime(Runnable::run, Collections.singletonList(registrar));
  }

  private static Component<Car> car(boolean extraRequired) {
    return Component.builder(Car.class)
        .add(new Dependency(Engine.class, true))
        .add(new Dependency(Extra.class, extraRequired))
        .factory(c -> new Car(c.get(Engine.class), c.get(Extra.class)))
        .build();
  }

  @Test
  public void resolvesDependenciesAndChecksRequiredOnes() {
    // Car is listed before the engine it depends on.
    ComponentRuntime container = container(car(false), Component.builder(V8.class, Engine.class, Motor.class).factory(c -> new V8()).build());
    // Resolves even though Car is registered first, so declaration order does not matter.
    Car car = (Car) container.get(Car.class);
    // Engine and Motor come from the same V8 component, and both lookups yield one shared
    // instance.
    assertSame(car.engine, container.get(Motor.class));
    assertSame(container.get(V8.class), container.get(Engine.class));
    // The optional Extra has no provider, so the factory receives null.
    assertNull(car.extra);
    // The provider returns the same instance as get.
    assertSame(car, container.getProvider(Car.class).get());

    try {
      // A required Extra with no provider fails while the runtime is being built, before any get
      // call.
      container(car(true), Component.of(new V8(), Engine.class));
      fail();
    } catch (DependencyException expected) {
      assertTrue(expected.getMessage().contains("Unsatisfied dependency for component"));
      assertTrue(expected.getMessage().contains(Extra.class.getName()));
    }
  }

  @Test
  public void createsEagerComponents() {
    List<String> created = new ArrayList<>();
    // Each factory records its name when run, so the list shows which components were created and
    // in what order.
    Component<?>[] components = {
        Component.builder(String.class).factory(c -> { created.add("eager"); return "e"; }).alwaysEager().build(),
        Component.builder(Integer.class).factory(c -> { created.add("default"); return 1; }).eagerInDefaultApp().build(),
        Component.builder(Long.class).factory(c -> { created.add("lazy"); return 1L; }).build()};
    // With false only alwaysEager runs. With true eagerInDefaultApp runs too. The plain component
    // never runs in either mode.
    container(components).initializeEagerComponents(false);
    assertEquals(Arrays.asList("eager"), created);
    created.clear();
    container(components).initializeEagerComponents(true);
    assertEquals(Arrays.asList("eager", "default"), created);
  }

  @Test
  public void busQueuesEventsUntilStartedThenDeliversThem() {
    // An empty registrar list still yields a Publisher and a Subscriber.
    ComponentRuntime container = container();
    Publisher publisher =
        (Publisher) container.get(Publisher.class);
    Subscriber subscriber =
        (Subscriber) container.get(Subscriber.class);
    List<String> received = new ArrayList<>();
    subscriber.subscribe(String.class, Runnable::run, event -> received.add(event.getPayload()));

    // Both events are held before initialization. Only the String one has a subscriber, so after
    // initializeEagerComponents the list is exactly ["early"].
    publisher.publish(new Event<>(String.class, "early"));
    publisher.publish(new Event<>(Integer.class, 1));
    assertTrue(received.isEmpty());
    container.initializeEagerComponents(false);
    assertEquals(Arrays.asList("early"), received);
    // Once started, publishing delivers at once through the inline executor.
    publisher.publish(new Event<>(String.class, "late"));
    assertEquals(Arrays.asList("early", "late"), received);
  }

  @Test
  public void refusesUndeclaredDependenciesAndCycles() {
    // The Car factory calls get(Engine) without declaring the dependency.
    ComponentRuntime container = container(
        Component.of(new V8(), Engine.class),
        Component.builder(Car.class).factory(c -> new Car(c.get(Engine.class), null)).build());
    try {
      // The undeclared lookup fails at get time with IllegalArgumentException naming Engine.
      container.get(Car.class);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains(Engine.class.getName()));
    }

    try {
      // Engine requires Motor and Motor optionally depends on Engine. The optional edge still
      // closes a cycle, which is rejected when the runtime is built.
      container(
          Component.builder(Engine.class).add(new Dependency(Motor.class, true)).factory(c -> new V8()).build(),
          Component.builder(Motor.class).add(new Dependency(Engine.class, false)).factory(c -> new V8()).build());
      fail();
    } catch (DependencyException expected) {
      assertTrue(expected.getMessage().contains("Dependency cycle"));
    }
  }
}
