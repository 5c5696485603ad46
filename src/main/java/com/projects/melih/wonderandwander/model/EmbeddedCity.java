/*
 * Unwraps the city:item key of a search result's embedded object into one CityItem.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class EmbeddedCity {

    @SerializedName("city:item")
    private CityItem cityItem;

    public CityItem getCityItem() {
        return cityItem;
    }
}
