/*
 * Gson target for a city search result that exposes the JSON _embedded object as an Embedded; the
 * field stays null if the key is absent.
 */
package com.projects.melih.wonderandwander.repository.remote.response;

import com.google.gson.annotations.SerializedName;
import com.projects.melih.wonderandwander.model.Embedded;

public class CitySearchResponse extends BaseResponse {

    @SerializedName("_embedded")
    private Embedded embedded;

    public CitySearchResponse() {
    }

    public Embedded getEmbedded() {
        return embedded;
    }
}
