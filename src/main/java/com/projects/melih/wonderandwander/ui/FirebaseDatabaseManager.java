/*
 * Ties a realtime database query listener to an activity's lifecycle. The constructor registers
 * this object as an observer; ON_START attaches the single ValueListener and ON_STOP detaches it,
 * so snapshots reach the callback only while the activity is started. A cancelled listen is only
 * logged, and the callback is not told. release removes the observer and the listener together.
 */
package com.projects.melih.wonderandwander.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

public class FirebaseDatabaseManager implements LifecycleObserver {

    /**
     * A single instance is kept so that removeEventListener detaches the same object that was
     * added.
     */
    private final ValueListener listener = new ValueListener();
    private final ValueCallback callback;
    private final Query query;
    private final Lifecycle lifecycle;

    public FirebaseDatabaseManager(android.support.v4.app.FragmentActivity activity, DatabaseReference reference, ValueCallback callback) {
        super();
        this.lifecycle = activity.getLifecycle();
        this.callback = callback;
        this.query = reference;
        // If the activity is already started when this runs, the lifecycle delivers ON_START at
        // once and listening begins immediately.
        lifecycle.addObserver(this);
    }

    /**
     * Stops listening for good, as when the user signs out.
     */
    public void release() {
        // The observer is removed first so that no later ON_START can attach the listener again.
        lifecycle.removeObserver(this);
        stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        Timber.d("addValueEventListener");
        query.addValueEventListener(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        Timber.d("removeEventListener");
        query.removeEventListener(listener);
    }

    private class ValueListener implements ValueEventListener {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            callback.onValue(dataSnapshot);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Timber.e("Can't listen to query " + query, databaseError.getMessage());
        }
    }

    public interface ValueCallback {
        void onValue(DataSnapshot snapshot);
    }
}
