/*
 * Wraps the list of search results that Gson reads from the city:search-results key; it stays null
 * when that key is absent.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @SerializedName("city:search-results")
    private List<SearchResultItem> searchResults;

    public List<SearchResultItem> getSearchResults() {
        return searchResults;
    }
}
