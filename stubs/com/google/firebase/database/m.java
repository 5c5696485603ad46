// Stand-in for the realtime database's value listener (not served here).
package com.google.firebase.database;

public interface m {
    /** Data changed. */
    void a(a_2 snapshot);

    /** Cancelled. */
    void a(b_2 error);
}
