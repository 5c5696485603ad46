// Stand-in for the sign-in UI library's entry point (not served here): builds a plain sign-in
// intent that nothing handles.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    /** A sign-in intent builder. */
    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();

        /** Sets the providers. */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            this.providers.clear();
            this.providers.addAll(providers);
            return this;
        }

        /** Builds the intent. */
        public Intent build() {
            return new Intent("com.firebase.ui.auth.SIGN_IN").putExtra("providerCount", providers.size());
        }
    }

    /** A provider config. */
    public static class IdpConfig {
        /** The Google provider config builder. */
        public static class GoogleBuilder {
            public GoogleBuilder() {
            }

            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }
}
