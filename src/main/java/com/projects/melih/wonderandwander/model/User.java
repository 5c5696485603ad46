/*
 * Holds a user's profile as values set once through the constructor and only read afterwards,
 * since the class has no setters. UserRepository stores and loads users through the local source
 * and reads the id to reach the user's favorites in the cloud database.
 */
package com.projects.melih.wonderandwander.model;

public class User {

    /**
     * The id that UserRepository uses as the key of the user's favorites path in the cloud
     * database.
     */
    private String uId;

    private String displayName;

    private String email;

    private String phoneNumber;

    private String photoUrl;

    private boolean isAnonymous;

    /**
     * The id comes last, unlike the column order of the user table.
     */
    public User(String displayName, String email, String phoneNumber, String photoUrl, boolean isAnonymous, String uId) {
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.isAnonymous = isAnonymous;
        this.uId = uId;
    }

    public String getUId() {
        return uId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }
}
