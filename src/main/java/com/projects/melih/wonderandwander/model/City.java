/*
 * Holds a city's data with plain getters and setters, and bases identity on the geohash alone:
 * equals and hashCode read nothing else, so two objects with different names or scores but one
 * geohash act as the same key in a set or map. Fields with @SerializedName take those JSON names
 * in Gson. The link fields have setters but no getters here.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A city as shown and stored by the app. Filled from a search result, from the city item or scores
 * response, or from a row of the last searched cities table, so any field may be unset. Only the
 * first sixteen fields are stored in that table; the links are kept in memory only.
 */
public class City implements Serializable {

    /**
     * Primary key of the last searched cities table and the identity used by equals.
     */
    private String geoHash;

    @SerializedName("full_name")
    private String fullName;

    /**
     * An int, so a missing value reads as 0.
     */
    @SerializedName("geoname_id")
    private int geoNameId;

    @SerializedName("name")
    private String name;

    @SerializedName("population")
    private double population;

    @SerializedName("matching_full_name")
    private String matchingFullName;

    private String imageUrl;

    /**
     * The getter hands back this same list, with no copy, and null until something sets it.
     */
    @SerializedName("categories")
    private List<CategoryScore> scoresOfCategories;

    @SerializedName("summary")
    private String summary;

    /**
     * A float, unlike the double category scores and population.
     */
    @SerializedName("teleport_city_score")
    private float teleportCityScore;

    private String continent;

    /**
     * The getter keeps the is prefix while the setter drops it: isGovernmentPartner() and
     * setGovernmentPartner(boolean).
     */
    private boolean isGovernmentPartner;

    private String mayor;

    private double latitude;

    private double longitude;

    /**
     * False on a new City until setFavorited(true) is called.
     */
    private boolean isFavorited;

    /**
     * The only list of links; the other link fields hold one link each.
     */
    private List<Link> matchingAlternateNames;

    private Link adminDivision;

    private Link alternateNames;

    private Link country;

    private Link timezone;

    private Link urbanArea;

    private Link self;

    /**
     * Leaves every field at its Java default: null references, zero numbers and false flags.
     */
    public City() {
    }

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getGeoNameId() {
        return geoNameId;
    }

    public void setGeoNameId(int geoNameId) {
        this.geoNameId = geoNameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPopulation() {
        return population;
    }

    public void setPopulation(double population) {
        this.population = population;
    }

    public String getMatchingFullName() {
        return matchingFullName;
    }

    public void setMatchingFullName(String matchingFullName) {
        this.matchingFullName = matchingFullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CategoryScore> getScoresOfCategories() {
        return scoresOfCategories;
    }

    public void setScoresOfCategories(List<CategoryScore> scoresOfCategories) {
        this.scoresOfCategories = scoresOfCategories;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public float getTeleportCityScore() {
        return teleportCityScore;
    }

    public void setTeleportCityScore(float teleportCityScore) {
        this.teleportCityScore = teleportCityScore;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public boolean isGovernmentPartner() {
        return isGovernmentPartner;
    }

    public void setGovernmentPartner(boolean governmentPartner) {
        isGovernmentPartner = governmentPartner;
    }

    public String getMayor() {
        return mayor;
    }

    public void setMayor(String mayor) {
        this.mayor = mayor;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this city.
     */
    public void setMatchingAlternateNames(List<Link> matchingAlternateNames) {
        this.matchingAlternateNames = matchingAlternateNames;
    }

    public void setAdminDivision(Link adminDivision) {
        this.adminDivision = adminDivision;
    }

    public void setAlternateNames(Link alternateNames) {
        this.alternateNames = alternateNames;
    }

    public void setCountry(Link country) {
        this.country = country;
    }

    public void setTimezone(Link timezone) {
        this.timezone = timezone;
    }

    public void setUrbanArea(Link urbanArea) {
        this.urbanArea = urbanArea;
    }

    public void setSelf(Link self) {
        this.self = self;
    }

    /**
     * Two cities are equal when their geohashes are, both null included; no other field counts.
     */
    @Override
    public boolean equals(Object o) {
        // The same object is equal at once, without reading the geohash.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals a plain City
        // even with the same geohash, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        String otherGeoHash = ((City) o).geoHash;
        // For example, geohashes null and null give true, null and a string give false, and two
        // equal strings give true.
        return geoHash == null ? otherGeoHash == null : geoHash.equals(otherGeoHash);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, in step with equals treating two null geohashes as equal; a city put in
        // a hash set and then given another geohash is no longer found there.
        return geoHash == null ? 0 : geoHash.hashCode();
    }
}
