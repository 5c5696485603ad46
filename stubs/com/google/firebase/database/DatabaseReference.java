// Stand-in for the realtime database's reference (not served here): a path that can be written.
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, FirebaseDatabase.split(this.path, path));
    }

    /** Writes value at this path (null removes it). */
    public void setValue(Object value) {
        db.set(path, value);
    }
}
