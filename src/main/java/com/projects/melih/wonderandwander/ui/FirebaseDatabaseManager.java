package com.projects.melih.wonderandwander.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.d_2;
import com.google.firebase.database.j;
import com.google.firebase.database.m;

import timber.log.Timber;

public class FirebaseDatabaseManager implements LifecycleObserver {

    /**
     * Start and stop hand this same instance to the query, so both calls refer to one object.
     */
    private final ValueListener listener = new ValueListener();
    private final ValueCallback callback;
    private final j query;
    private final Lifecycle lifecycle;

    public FirebaseDatabaseManager(android.support.v4.app.FragmentActivity activity, d_2 reference, ValueCallback callback) {
        super();
        this.lifecycle = activity.getLifecycle();
        this.callback = callback;
        this.query = reference;
        // Registered last: addObserver can dispatch ON_START at once if the owner is already
        // started, so callback and query must be set first.
        lifecycle.addObserver(this);
    }

    /**
     * Stops listening for good, as when the user signs out.
     */
    public void release() {
        lifecycle.removeObserver(this);
        stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void start() {
        Timber.d("addValueEventListener");
        query.a(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void stop() {
        Timber.d("removeEventListener");
        query.b(listener);
    }

    private class ValueListener implements m {

        @Override
        public void a(a_2 dataSnapshot) {
            callback.onValue(dataSnapshot);
        }

        @Override
        public void a(b_2 databaseError) {
            Timber.e("Can't listen to query " + query, databaseError.b());
        }
    }

    public interface ValueCallback {
        void onValue(a_2 snapshot);
    }
}
