/*
 * Gson target for an urban area's scores: per-category scores, a summary string and an overall
 * city score. When a key is absent, Gson keeps the field's default, so the list and summary stay
 * null and the score stays 0.0.
 */
package com.projects.melih.wonderandwander.repository.remote.response;

import com.google.gson.annotations.SerializedName;
import com.projects.melih.wonderandwander.model.CategoryScore;

import java.util.List;

public class ScoresResponse {

    @SerializedName("categories")
    private List<CategoryScore> categories;

    @SerializedName("summary")
    private String summary;

    @SerializedName("teleport_city_score")
    private float teleportCityScore;

    public ScoresResponse() {
    }

    public List<CategoryScore> getCategories() {
        return categories;
    }

    public String getSummary() {
        return summary;
    }

    public float getTeleportCityScore() {
        return teleportCityScore;
    }
}
