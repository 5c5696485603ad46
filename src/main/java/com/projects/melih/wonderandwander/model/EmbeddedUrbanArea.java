/*
 * Unwraps the city:urban_area key of a city's embedded object into one UrbanArea, which is null
 * when that key is absent.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class EmbeddedUrbanArea {

    @SerializedName("city:urban_area")
    private UrbanArea urbanArea;

    public UrbanArea getUrbanArea() {
        return urbanArea;
    }
}
