// Stand-in for the realtime database's error (not served here): carries a message.
package com.google.firebase.database;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    /** The message. */
    public String b() {
        return message;
    }
}
