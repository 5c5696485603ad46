/*
 * Checks that SingleLiveEvent delivers each value set on it to the observer present at the time.
 * It also checks that nothing is replayed to an observer registered afterwards, which a plain
 * LiveData would do with its latest value.
 */
package com.projects.melih.wonderandwander.common;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    @Test
    public void eachValueIsDeliveredOnceEvenToALaterObserver() {
        SingleLiveEvent<Integer> event = new SingleLiveEvent<>();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        event.observe(started(), first::add);
        event.setValue(1);
        event.setValue(2);
        event.observe(started(), second::add);

        assertEquals(List.of(1, 2), first);
        assertEquals(List.of(), second);
    }

    /**
     * Builds a LifecycleOwner already in the STARTED state, so observe delivers at once. The
     * one-slot array lets the lambda return a registry that is created with the owner itself.
     */
    private static LifecycleOwner started() {
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_START);
        return owner;
    }
}
