/*
 * Checks how ViewModelFactory looks up its map of providers. An exact class key is served
 * directly, and a requested superclass is served by a subclass's provider. An unknown class is
 * refused with IllegalArgumentException, and an exception thrown by a provider comes back wrapped
 * in a RuntimeException that carries the original as its cause.
 */
package com.projects.melih.wonderandwander.di;

import android.arch.lifecycle.ViewModel;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class ViewModelFactoryTest {

    static class Base extends ViewModel {
    }

    static class Special extends Base {
    }

    static class Other extends ViewModel {
    }

    static class Broken extends ViewModel {
    }

    @Test
    public void findsTheModelByItsClassOrASubclassAndRefusesOrWrapsTheRest() {
        Special special = new Special();
        IllegalStateException failure = new IllegalStateException("no repository");
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providers = new HashMap<>();
        providers.put(Special.class, () -> special);
        // This provider throws, so creating Broken exercises the wrapping path rather than the
        // lookup.
        providers.put(Broken.class, () -> {
            throw failure;
        });
        ViewModelFactory factory = new ViewModelFactory(providers);

        assertSame(special, factory.create(Special.class));
        // Base has no entry of its own; it is found through Special, whose key is assignable to
        // Base, so the same instance comes back.
        assertSame(special, factory.create(Base.class));
        try {
            factory.create(Other.class);
            fail("an unknown model class was created");
        } catch (IllegalArgumentException expected) {
            // unknown model class
        }
        try {
            factory.create(Broken.class);
            fail("a provider's failure was lost");
        } catch (RuntimeException expected) {
            assertSame(failure, expected.getCause());
        }
    }
}
