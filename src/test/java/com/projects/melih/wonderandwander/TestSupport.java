package com.projects.melih.wonderandwander;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Clicks the Cities tab's search button and searches the name through the dialog it opens.
     */
    public static void search(View searchButton, String name) {
        searchButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The views of the given type in the tree, depth first.
     */
    public static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
