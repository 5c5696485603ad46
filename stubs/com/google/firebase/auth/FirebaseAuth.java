// Stand-in for the sign-in service (not served here): holds the current user; nobody is signed
// in until signIn is called (by a test or the start command, playing the provider's part).
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser user;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The current user, or null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return user;
    }

    /** What the provider does on a successful sign-in. */
    public void signIn(FirebaseUser user) {
        this.user = user;
    }

    public void signOut() {
        user = null;
    }
}
