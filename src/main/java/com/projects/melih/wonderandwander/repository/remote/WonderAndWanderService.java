/*
 * Retrofit description of the city data endpoints. Each method returns an unexecuted Call that the
 * caller must execute or enqueue. Path values are substituted into the templates, so geonameId
 * 12345 produces cities/geonameid:12345, resolved against the client's base URL.
 */
package com.projects.melih.wonderandwander.repository.remote;

import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.remote.response.CitySearchResponse;
import com.projects.melih.wonderandwander.repository.remote.response.ImagesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WonderAndWanderService {

    @GET("cities/geonameid:{geonameid}")
    Call<City> getCity(@Path("geonameid") int geonameId);

    @GET("urban_areas/slug:{area}/images/")
    Call<ImagesResponse> getImages(@Path("area") String area);

    @GET("urban_areas/slug:{area}/scores/")
    Call<City> getScores(@Path("area") String area);

    /**
     * Both embed values are sent as separate, repeated embed parameters. Because these parameters
     * are marked encoded, Retrofit passes the search and embed text as given, so callers must
     * percent-encode it beforehand.
     */
    @GET("cities")
    Call<CitySearchResponse> getCity(@Query(value = "search", encoded = true) String searchQuery,
                                     @Query("limit") int limit,
                                     @Query(value = "embed", encoded = true) String embedQuery,
                                     @Query(value = "embed", encoded = true) String embedFields);

}
