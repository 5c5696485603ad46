// Stand-in for the sign-in UI library's error (not served here): carries an error code.
package com.firebase.ui.auth;

public class FirebaseUiException {
    private final int code;

    public FirebaseUiException(int code) {
        this.code = code;
    }

    /** The error code. */
    public int getErrorCode() {
        return code;
    }
}
