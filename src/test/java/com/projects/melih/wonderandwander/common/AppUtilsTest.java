/*
 * Checks that AppUtils.mapSearchResults turns a parsed search response into one City per search
 * result, filling only the fields the JSON actually carries, and that a Retrofit error response
 * maps to an empty list instead of failing.
 */
package com.projects.melih.wonderandwander.common;

import com.google.gson.Gson;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.remote.response.CitySearchResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void partialResultsMapToPartialCitiesAndNoBodyToNoCities() {
        // Gson parses this single-quoted JSON because fromJson reads leniently. The three results
        // are one with no city item, one with an empty geohash and a photo object with no image,
        // and one with a geohash and an empty photo list.
        String json = "{'_embedded':{'city:search-results':["
                + "{'matching_full_name':'Nowhere'},"
                + "{'matching_full_name':'Bern','_embedded':{'city:item':{'name':'Bern','location':{'geohash':''},"
                + "'_embedded':{'city:urban_area':{'mayor':'M','_embedded':{'ua:images':{'photos':[{}]}}}}}}},"
                + "{'matching_full_name':'Izmir','_embedded':{'city:item':{'name':'Izmir','location':{'geohash':'sw'},"
                + "'_embedded':{'city:urban_area':{'_embedded':{'ua:images':{'photos':[]}}}}}}}]}}";
        // Response.success wraps the parsed body as a successful response, so the mapper takes its
        // normal path over the body.
        List<City> cities = AppUtils.mapSearchResults(Response.success(new Gson().fromJson(json, CitySearchResponse.class)));

        assertEquals(3, cities.size());
        // No city item: only the matching name.
        assertEquals("Nowhere", cities.get(0).getMatchingFullName());
        assertNull(cities.get(0).getName());
        // An empty geohash stays unset; a photo without an image gives an empty URL.
        assertEquals("Bern", cities.get(1).getName());
        assertNull(cities.get(1).getGeoHash());
        assertEquals("M", cities.get(1).getMayor());
        assertEquals("", cities.get(1).getImageUrl());
        // No photo leaves the URL unset.
        assertEquals("sw", cities.get(2).getGeoHash());
        assertNull(cities.get(2).getImageUrl());

        // Response.error gives a 404 with no parsed body, which is the case where the mapper has
        // no search results to read.
        Response<CitySearchResponse> error = Response.error(404, ResponseBody.create(MediaType.parse("application/json"), "{}"));
        assertTrue(AppUtils.mapSearchResults(error).isEmpty());
    }
}
