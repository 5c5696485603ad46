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
  static class V8 implements Engine, Motor {}
  static class Car {
    final Engine engine;
    final Extra extra;
    Car(Engine engine, Extra extra) { this.engine = engine; this.extra = extra; }
  }

  private static ComponentRuntime container(Component<?>... components) {
    ComponentRegistrar registrar = () -> Arrays.asList(components);
    return new ComponentRuntime(Runnable::run, Collections.singletonList(registrar));
  }

  private static Component<Car> car(boolean extraRequired) {
    return Component.b(Car.class)
        .a(new Dependency(Engine.class, true))
        .a(new Dependency(Extra.class, extraRequired))
        .a(c -> new Car(c.a(Engine.class), c.a(Extra.class)))
        .d();
  }

  @Test
  public void resolvesDependenciesAndChecksRequiredOnes() {
    // Car is listed before the engine it depends on.
    ComponentRuntime container = container(car(false), Component.b(V8.class, Engine.class, Motor.class).a(c -> new V8()).d());
    Car car = (Car) container.a(Car.class);
    assertSame(car.engine, container.a(Motor.class));
    assertSame(container.a(V8.class), container.a(Engine.class));
    assertNull(car.extra);
    assertSame(car, container.b(Car.class).get());

    try {
      container(car(true), Component.a(new V8(), Engine.class));
      fail();
    } catch (DependencyException expected) {
      assertTrue(expected.getMessage().contains("Unsatisfied dependency for component"));
      assertTrue(expected.getMessage().contains(Extra.class.getName()));
    }
  }

  @Test
  public void createsEagerComponents() {
    List<String> created = new ArrayList<>();
    Component<?>[] components = {
        Component.b(String.class).a(c -> { created.add("eager"); return "e"; }).b().d(),
        Component.b(Integer.class).a(c -> { created.add("default"); return 1; }).c().d(),
        Component.b(Long.class).a(c -> { created.add("lazy"); return 1L; }).d()};
    container(components).a(false);
    assertEquals(Arrays.asList("eager"), created);
    created.clear();
    container(components).a(true);
    assertEquals(Arrays.asList("eager", "default"), created);
  }

  @Test
  public void busQueuesEventsUntilStartedThenDeliversThem() {
    ComponentRuntime container = container();
    Publisher publisher =
        (Publisher) container.a(Publisher.class);
    Subscriber subscriber =
        (Subscriber) container.a(Subscriber.class);
    List<String> received = new ArrayList<>();
    subscriber.subscribe(String.class, Runnable::run, event -> received.add(event.getPayload()));

    publisher.publish(new Event<>(String.class, "early"));
    publisher.publish(new Event<>(Integer.class, 1));
    assertTrue(received.isEmpty());
    container.a(false);
    assertEquals(Arrays.asList("early"), received);
    publisher.publish(new Event<>(String.class, "late"));
    assertEquals(Arrays.asList("early", "late"), received);
  }

  @Test
  public void refusesUndeclaredDependenciesAndCycles() {
    ComponentRuntime container = container(
        Component.a(new V8(), Engine.class),
        Component.b(Car.class).a(c -> new Car(c.a(Engine.class), null)).d());
    try {
      container.a(Car.class);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains(Engine.class.getName()));
    }

    try {
      container(
          Component.b(Engine.class).a(new Dependency(Motor.class, true)).a(c -> new V8()).d(),
          Component.b(Motor.class).a(new Dependency(Engine.class, false)).a(c -> new V8()).d());
      fail();
    } catch (DependencyException expected) {
      assertTrue(expected.getMessage().contains("Dependency cycle"));
    }
  }
}
