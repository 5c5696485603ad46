// Stand-in for the sign-in service's signed-in user (not served here): a plain value holder.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid, displayName, email, phoneNumber;
    private final Uri photoUrl;
    private final boolean anonymous;

    public FirebaseUser(String uid, String displayName, String email, String phoneNumber, Uri photoUrl, boolean anonymous) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.anonymous = anonymous;
    }

    // a uid, b anonymous, g display name, h photo URL, i email, j phone number
    public String a() { return uid; }
    public boolean b() { return anonymous; }
    public String g() { return displayName; }
    public Uri h() { return photoUrl; }
    public String i() { return email; }
    public String j() { return phoneNumber; }
}
