/*
 * Holds a city's location: the latlon object parsed as a LatLng and the geohash string, each null
 * when its key is absent.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("latlon")
    private LatLng latLng;

    @SerializedName("geohash")
    private String geoHash;

    public LatLng getLatLng() {
        return latLng;
    }

    public String getGeoHash() {
        return geoHash;
    }
}
