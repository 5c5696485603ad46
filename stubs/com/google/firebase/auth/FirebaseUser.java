// Stand-in for the sign-in service's signed-in user (not served here): a plain value holder.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid, displayName, email, phoneNumber;
    private final Uri photoUrl;
    private final boolean anonymous;

    /**
     * The library class is abstract; this stub has a public constructor so tests can build users.
     */
    public FirebaseUser(String uid, String displayName, String email, String phoneNumber, Uri photoUrl, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    public String getUid() { return uid; }
    public boolean isAnonymous() { return anonymous; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }
}
