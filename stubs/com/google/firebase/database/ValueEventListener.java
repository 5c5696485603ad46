// Stand-in for the realtime database's value listener (not served here).
package com.google.firebase.database;

public interface ValueEventListener {
    /** Data changed. */
    void onDataChange(DataSnapshot snapshot);

    /** Cancelled. */
    void onCancelled(DatabaseError error);
}
