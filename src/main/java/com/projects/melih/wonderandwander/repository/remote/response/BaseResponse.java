/*
 * Empty superclass that CitySearchResponse and ImagesResponse extend; it declares no fields.
 */
package com.projects.melih.wonderandwander.repository.remote.response;

public class BaseResponse {

    public BaseResponse() {
    }
}
