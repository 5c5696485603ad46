package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of an urban area's scores. Also stored as JSON in the last searched cities table,
 * so renaming a serialized name breaks reading rows written before.
 */
public class CategoryScore implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("score_out_of_10")
    private double scoreOutOf10;

    /**
     * A hex color such as #f3c32c.
     */
    @SerializedName("color")
    private String color;

    public String getName() {
        return name;
    }

    public double getScoreOutOf10() {
        return scoreOutOf10;
    }
}
