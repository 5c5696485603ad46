// Stand-in for the sign-in UI library's entry point (not served here): builds a plain sign-in
// intent that nothing handles.
package com.firebase.ui.auth;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 b() {
        return INSTANCE;
    }

    /** A sign-in intent builder. */
    public SignInIntentBuilder d() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        private final List<b_2> providers = new ArrayList<>();

        /** Sets the providers. */
        public SignInIntentBuilder a(List<b_2> providers) {
            this.providers.clear();
            this.providers.addAll(providers);
            return this;
        }

        /** Builds the intent. */
        public Intent a() {
            return new Intent("com.firebase.ui.auth.SIGN_IN").putExtra("providerCount", providers.size());
        }
    }

    /** A provider config. */
    public static class b_2 {
        /** A provider config builder. */
        public static class c_2 {
            public c_2() {
            }

            public b_2 b() {
                return new b_2();
            }
        }
    }
}
