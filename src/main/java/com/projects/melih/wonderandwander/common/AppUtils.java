/*
 * Flattens Retrofit city-search responses into City models, checking every nested level for null,
 * and adds small helpers for views and connectivity.
 */
package com.projects.melih.wonderandwander.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;

import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.CityItem;
import com.projects.melih.wonderandwander.model.CityLinks;
import com.projects.melih.wonderandwander.model.Image;
import com.projects.melih.wonderandwander.model.ImagesAndScores;
import com.projects.melih.wonderandwander.model.LatLng;
import com.projects.melih.wonderandwander.model.Photo;
import com.projects.melih.wonderandwander.model.SearchResultItem;
import com.projects.melih.wonderandwander.model.UrbanArea;
import com.projects.melih.wonderandwander.repository.remote.response.CitySearchResponse;
import com.projects.melih.wonderandwander.repository.remote.response.ScoresResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * This contains app-specific utility methods.
 */
public final class AppUtils {

    /**
     * Always returns a non-null list with one City per search result. It is empty when the body,
     * its embedded part or the result list is null or empty. Any field whose source object is
     * missing keeps City's default value.
     */
    public static List<City> mapSearchResults(Response<CitySearchResponse> response) {
        List<City> cities = new ArrayList<>();
        // The nested ternaries stop at the first null level, so a body with no embedded part
        // yields null instead of throwing.
        List<SearchResultItem> searchResultItems = response.body() == null ? null :
                response.body().getEmbedded() == null ? null : response.body().getEmbedded().getSearchResults();

        if (CollectionUtils.isNotEmpty(searchResultItems)) {
            for (SearchResultItem searchResultItem : searchResultItems) {

                City city = new City();
                city.setMatchingAlternateNames(searchResultItem.getMatchingAlternateNames());
                city.setMatchingFullName(searchResultItem.getMatchingFullName());

                // If a result has no embedded city, the City is still added, but only its two
                // matching-name fields are set.
                CityItem cityItem = searchResultItem.getEmbeddedOfEmbeddedCity() == null ? null :
                        searchResultItem.getEmbeddedOfEmbeddedCity().getCityItem();
                if (cityItem != null) {
                    city.setFullName(cityItem.getFullName());
                    city.setGeoNameId(cityItem.getGeoNameId());
                    if (cityItem.getLocation() != null) {
                        LatLng latLng = cityItem.getLocation().getLatLng();
                        if (latLng != null) {
                            city.setLatitude(latLng.getLatitude());
                            city.setLongitude(latLng.getLongitude());
                        }

                        // An empty or null geohash leaves the City's geohash unset rather than
                        // overwriting it with an empty value.
                        String geoHash = cityItem.getLocation().getGeoHash();
                        if (!TextUtils.isEmpty(geoHash)) {
                            city.setGeoHash(geoHash);
                        }
                    }
                    city.setName(cityItem.getName());
                    city.setPopulation(cityItem.getPopulation());

                    CityLinks cityLinks = cityItem.getCityLinks();
                    if (cityLinks != null) {
                        city.setAdminDivision(cityLinks.getAdminDivision());
                        city.setAlternateNames(cityLinks.getAlternateNames());
                        city.setCountry(cityLinks.getCountry());
                        city.setTimezone(cityLinks.getTimezone());
                        city.setUrbanArea(cityLinks.getUrbanArea());
                        city.setSelf(cityLinks.getSelf());
                    }

                    UrbanArea urbanArea = cityItem.getEmbeddedOfUrbanArea() == null ? null : cityItem.getEmbeddedOfUrbanArea().getUrbanArea();
                    if (urbanArea != null) {
                        city.setContinent(urbanArea.getContinent());
                        city.setGovernmentPartner(urbanArea.isGovernmentPartner());
                        city.setMayor(urbanArea.getMayor());

                        ImagesAndScores imagesAndScores = urbanArea.getEmbeddedOfImagesAndScores();
                        if (imagesAndScores != null) {
                            ScoresResponse scoresResponse = imagesAndScores.getResponseScores();
                            if (scoresResponse != null) {
                                city.setSummary(scoresResponse.getSummary());
                                city.setTeleportCityScore(scoresResponse.getTeleportCityScore());
                                city.setScoresOfCategories(scoresResponse.getCategories());
                            }

                            // Only the first photo is used. If that photo has no image, the URL
                            // becomes an empty string, while having no photos at all leaves it
                            // unset.
                            List<Photo> photos = imagesAndScores.getResponsePhotos() == null ? null : imagesAndScores.getResponsePhotos().getPhotos();
                            if (CollectionUtils.isNotEmpty(photos)) {
                                Image image = photos.get(0).getImage();
                                city.setImageUrl(image == null ? "" : image.getMobile());
                            }
                        }
                    }
                }
                cities.add(city);
            }
        }
        return cities;
    }

    /**
     * Blocks repeated taps by disabling the view, then re-enables it after the platform's medium
     * animation time, in milliseconds, through a runnable posted to the view.
     */
    public static void disableViewTemporarily(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), view.getContext()
                .getResources().getInteger(android.R.integer.config_mediumAnimTime));
    }

    @SuppressWarnings("ConstantConditions")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True whenever an active network is reported. Whether that network is actually connected
        // is not checked.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null;
    }
}
