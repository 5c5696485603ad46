/*
 * Holds an urban area as Gson reads it: the continent, the mayor, the government-partner flag and
 * the embedded images and scores. A missing string key reads as null, but a missing
 * is_government_partner key reads as false, so false cannot tell an absent flag from a real false.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

public class UrbanArea {

    @SerializedName("continent")
    private String continent;

    @SerializedName("is_government_partner")
    private boolean governmentPartner;

    @SerializedName("mayor")
    private String mayor;

    /**
     * Present only when the request embeds the scores and images.
     */
    @SerializedName("_embedded")
    private ImagesAndScores embeddedOfImagesAndScores;

    public String getContinent() {
        return continent;
    }

    public boolean isGovernmentPartner() {
        return governmentPartner;
    }

    public String getMayor() {
        return mayor;
    }

    public ImagesAndScores getEmbeddedOfImagesAndScores() {
        return embeddedOfImagesAndScores;
    }
}
