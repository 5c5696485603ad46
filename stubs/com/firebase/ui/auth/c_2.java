// Stand-in for the sign-in UI library's error (not served here): carries an error code.
package com.firebase.ui.auth;

public class c_2 {
    private final int code;

    public c_2(int code) {
        this.code = code;
    }

    /** The error code. */
    public int a() {
        return code;
    }
}
