/*
 * Holds one city as Gson reads it from a search result's JSON, with each field bound to its key by
 * @SerializedName. The location, links and optional embedded urban area are parsed into their own
 * types. A key absent from the JSON leaves its field at the Java default: null for objects, 0 for
 * the id and 0.0 for the population.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class CityItem {

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("geoname_id")
    private int geoNameId;

    @SerializedName("name")
    private String name;

    /**
     * A double, so a JSON number written with a fraction or an exponent still parses.
     */
    @SerializedName("population")
    private double population;

    @SerializedName("location")
    private Location location;

    @SerializedName("_links")
    private CityLinks cityLinks;

    /**
     * Present only when the request embeds the urban area.
     */
    @SerializedName("_embedded")
    private EmbeddedUrbanArea embeddedOfUrbanArea;

    public String getFullName() {
        return fullName;
    }

    public int getGeoNameId() {
        return geoNameId;
    }

    public String getName() {
        return name;
    }

    public double getPopulation() {
        return population;
    }

    public Location getLocation() {
        return location;
    }

    public CityLinks getCityLinks() {
        return cityLinks;
    }

    public EmbeddedUrbanArea getEmbeddedOfUrbanArea() {
        return embeddedOfUrbanArea;
    }
}
