// Stand-in for the realtime database's reference (not served here): a path that can be written.
package com.google.firebase.database;

import java.util.List;

public class d_2 extends j {
    d_2(FirebaseDatabase db, List<String> path) {
        super(db, path);
    }

    public d_2 child(String path) {
        return new d_2(db, FirebaseDatabase.split(this.path, path));
    }

    /** Writes value at this path (null removes it). */
    public void setValue(Object value) {
        db.set(path, value);
    }
}
