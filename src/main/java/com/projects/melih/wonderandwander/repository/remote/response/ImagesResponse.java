/*
 * Gson target for an urban area's images that maps the JSON photos array to Photo objects; the
 * list is null when the array is missing.
 */
package com.projects.melih.wonderandwander.repository.remote.response;

import com.google.gson.annotations.SerializedName;
import com.projects.melih.wonderandwander.model.Photo;

import java.util.List;

public class ImagesResponse extends BaseResponse {

    @SerializedName("photos")
    private List<Photo> photos;

    public ImagesResponse() {
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
