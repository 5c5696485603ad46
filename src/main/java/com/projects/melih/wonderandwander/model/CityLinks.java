/*
 * Holds a city's named links, which Gson reads from keys carrying the city: prefix plus self, each
 * parsed into a Link. Any link missing from the response stays null, so a caller reading it gets
 * null rather than an empty Link.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class CityLinks {

    @SerializedName("city:admin1_division")
    private Link adminDivision;

    @SerializedName("city:alternate-names")
    private Link alternateNames;

    @SerializedName("city:country")
    private Link country;

    @SerializedName("city:timezone")
    private Link timezone;

    /**
     * Null for cities that belong to no urban area.
     */
    @SerializedName("city:urban_area")
    private Link urbanArea;

    @SerializedName("self")
    private Link self;

    public Link getAdminDivision() {
        return adminDivision;
    }

    public Link getAlternateNames() {
        return alternateNames;
    }

    public Link getCountry() {
        return country;
    }

    public Link getTimezone() {
        return timezone;
    }

    public Link getUrbanArea() {
        return urbanArea;
    }

    public Link getSelf() {
        return self;
    }
}
