package com.projects.melih.wonderandwander.repository;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.local.CityLocalSource;
import com.projects.melih.wonderandwander.repository.remote.ResponseCallback;
import com.projects.melih.wonderandwander.repository.remote.WonderAndWanderService;
import com.projects.melih.wonderandwander.repository.remote.response.CitySearchResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches cities, keeps the last searched ones and holds the cities picked for comparison.
 * Database work runs on the disk executor and results arrive on the main thread.
 */
public class CityRepository {

    public static final int SUCCESS = 0;
    public static final int NO_NETWORK = 1;
    public static final int REQUEST_FAILED = 2;
    public static final String ACTION_COMPARE = "com.projects.example.wonderandwander.free.ACTION_COMPARE";
    /**
     * The most last searches kept; older ones are deleted one by one past this.
     */
    static final int MAX_LAST_SEARCHES = 4;
    static final int MAX_COMPARE = 2;
    private static final int SEARCH_LIMIT = 1;
    private static final String EMBED_SCORES = "city:search-results/city:item/city:urban_area/ua:scores";
    private static final String EMBED_IMAGES = "city:search-results/city:item/city:urban_area/ua:images";

    private final Context context;
    private final CityLocalSource localSource;
    private final WonderAndWanderService service;
    private final ExecutorProvider executorProvider;
    private final List<City> compareList = new ArrayList<>();

    public CityRepository(Context context, CityLocalSource localSource, WonderAndWanderService service,
                          ExecutorProvider executorProvider) {
        this.context = context;
        this.localSource = localSource;
        this.service = service;
        this.executorProvider = executorProvider;
    }

    /**
     * Answers the cities found for the name, NO_NETWORK without a network, REQUEST_FAILED when the
     * request fails.
     */
    public void searchCities(String name, ResponseCallback<List<City>> callback) {
        if (!AppUtils.isNetworkAvailable(context)) {
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(null, NO_NETWORK));
            return;
        }
        service.getCity(Uri.encode(name), SEARCH_LIMIT, EMBED_SCORES, EMBED_IMAGES).enqueue(new Callback<CitySearchResponse>() {
            @Override
            public void onResponse(Call<CitySearchResponse> call, Response<CitySearchResponse> response) {
                if (response.isSuccessful()) {
                    callback.onResponse(AppUtils.mapSearchResults(response), SUCCESS);
                } else {
                    callback.onResponse(null, REQUEST_FAILED);
                }
            }

            @Override
            public void onFailure(Call<CitySearchResponse> call, Throwable t) {
                callback.onResponse(null, REQUEST_FAILED);
            }
        });
    }

    public LiveData<List<City>> getLastSearches() {
        return localSource.getCities();
    }

    /**
     * Makes room before storing the city: the one-row delete picks its row by scan order, so it could
     * pick the new city if that were stored first.
     */
    public void saveLastSearch(City city) {
        executorProvider.getDiskIoExecutor().execute(() -> {
            while (localSource.countCities() >= MAX_LAST_SEARCHES) {
                localSource.deleteOneCity();
            }
            localSource.insert(city);
        });
    }

    public void clearLastSearches() {
        executorProvider.getDiskIoExecutor().execute(localSource::deleteCities);
    }

    public List<City> getCompareList() {
        return new ArrayList<>(compareList);
    }

    public boolean isInCompareList(City city) {
        return compareList.contains(city);
    }

    /**
     * False when the list already holds MAX_COMPARE cities.
     */
    public boolean addToCompareList(City city) {
        if (compareList.size() >= MAX_COMPARE) {
            return false;
        }
        compareList.add(city);
        notifyCompareChanged();
        return true;
    }

    public void clearCompareList() {
        compareList.clear();
        notifyCompareChanged();
    }

    private void notifyCompareChanged() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_COMPARE));
    }
}
