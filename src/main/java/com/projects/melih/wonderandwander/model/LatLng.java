/*
 * Holds a point that Gson reads from the latitude and longitude keys; a missing key leaves that
 * value at 0.0.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class LatLng {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
