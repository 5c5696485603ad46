package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultItem {

    @SerializedName("matching_full_name")
    private String matchingFullName;

    /**
     * Each alternate name is an object with a name key only, so its href stays null.
     */
    @SerializedName("matching_alternate_names")
    private List<Link> matchingAlternateNames;

    @SerializedName("_embedded")
    private EmbeddedCity embeddedOfEmbeddedCity;

    public String getMatchingFullName() {
        return matchingFullName;
    }

    public List<Link> getMatchingAlternateNames() {
        return matchingAlternateNames;
    }

    public EmbeddedCity getEmbeddedOfEmbeddedCity() {
        return embeddedOfEmbeddedCity;
    }
}
