/*
 * Holds the scores and images found in an urban area's embedded object under the ua:scores and
 * ua:images keys, each parsed by Gson into its response type. Either one stays null when its key
 * is missing; a search adds both keys only when it asks to embed them.
 */
package com.projects.melih.wonderandwander.model;

import com.google.gson.annotations.SerializedName;
import com.projects.melih.wonderandwander.repository.remote.response.ImagesResponse;
import com.projects.melih.wonderandwander.repository.remote.response.ScoresResponse;

public class ImagesAndScores {

    @SerializedName("ua:scores")
    private ScoresResponse responseScores;

    @SerializedName("ua:images")
    private ImagesResponse responsePhotos;

    public ScoresResponse getResponseScores() {
        return responseScores;
    }

    public ImagesResponse getResponsePhotos() {
        return responsePhotos;
    }
}
