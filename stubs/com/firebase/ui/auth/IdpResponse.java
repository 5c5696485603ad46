// Stand-in for the sign-in UI library's response (not served here): read from a result intent
// whose int extra EXTRA_ERROR_CODE holds the error code.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    public static final String EXTRA_ERROR_CODE = "com.firebase.ui.auth.ERROR_CODE";
    private final int code;

    private IdpResponse(int code) {
        this.code = code;
    }

    /** The response in data, or null when data is null or carries no response. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ERROR_CODE)) {
            return null;
        }
        return new IdpResponse(data.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    /** The error, or null when the code is 0. */
    public FirebaseUiException getError() {
        return code == 0 ? null : new FirebaseUiException(code);
    }

    /** A result intent for a failed sign-in (what the provider does). */
    public static Intent errorIntent(int code) {
        return new Intent().putExtra(EXTRA_ERROR_CODE, code);
    }
}
