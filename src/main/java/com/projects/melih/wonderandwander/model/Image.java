package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

/**
 * Image URLs sized for mobile and web; only the mobile one is read.
 */
public class Image {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("web")
    private String web;

    public String getMobile() {
        return mobile;
    }
}
