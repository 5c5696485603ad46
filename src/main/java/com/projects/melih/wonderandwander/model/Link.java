package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hypermedia link. Either value may be null: some links carry no name, and the matching
 * alternate names of a search result carry only a name.
 */
public class Link implements Serializable {

    @SerializedName("href")
    private String href;

    @SerializedName("name")
    private String name;
}
