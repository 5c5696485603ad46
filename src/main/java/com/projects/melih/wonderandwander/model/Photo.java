/*
 * Wraps one entry's image object, whose URLs Gson reads into an Image.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class Photo {

    @SerializedName("image")
    private Image image;

    public Image getImage() {
        return image;
    }
}
