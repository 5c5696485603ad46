package com.projects.melih.wonderandwander;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for tests that run the app's own threads: the disk executor and the network calls come
 * back through the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Forgets what an earlier test left in the process-wide singletons: the database, the signed-in
     * user and the cloud tree.
     */
    public static void reset() throws Exception {
        Field field = WonderAndWanderDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        WonderAndWanderDatabase database = (WonderAndWanderDatabase) field.get(null);
        if (database != null) {
            database.close();
            field.set(null, null);
        }
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().getReference("/").setValue(null);
    }
}
