// Stand-in for the realtime database's query (not served here): value listeners at a path.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    /** Adds a value listener; it gets the current value at once and again on every change. */
    public void addValueEventListener(ValueEventListener listener) {
        db.addListener(path, listener);
    }

    /** Removes a value listener. */
    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }
}
