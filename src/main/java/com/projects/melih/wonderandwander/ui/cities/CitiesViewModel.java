/*
 * Turns a typed name into a single shown city. search validates the name, sets loading around the
 * repository call and maps the result code to a shown city or an error id. A successful match is
 * also written to the repository's last searches, which getLastSearches reads back. clearHistory
 * only asks the repository to empty that list, and observers of getLastSearches see the change
 * through the repository's LiveData.
 */
package com.projects.melih.wonderandwander.ui.cities;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.common.SingleLiveEvent;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.CityRepository;

import java.util.List;

/**
 * Searches a city by name, holds the one found and the last searches. Errors arrive as string
 * resource ids.
 */
public class CitiesViewModel extends ViewModel {

    private final CityRepository repository;
    private final MutableLiveData<City> city;
    private final MutableLiveData<Boolean> loading;
    /**
     * A SingleLiveEvent rather than plain LiveData, so an error id is handled as a one-off event.
     */
    private final SingleLiveEvent<Integer> error;

    public CitiesViewModel(CityRepository repository) {
        this.repository = repository;
        this.city = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.error = new SingleLiveEvent<>();
    }

    /**
     * An empty name sends no request. The first city found is shown and stored as a last search.
     */
    public void search(String name) {
        // Whitespace-only input such as "  " trims to empty. It sets empty_search without touching
        // loading or calling the repository.
        if (name == null || TextUtils.isEmpty(name.trim())) {
            error.setValue(R.string.empty_search);
            return;
        }
        loading.setValue(true);
        repository.searchCities(name.trim(), (cities, code) -> {
            // Cleared first, whatever the outcome, so the progress bar hides on errors too.
            loading.setValue(false);
            // NO_NETWORK is checked before the general failure case. A SUCCESS with an empty list
            // becomes city_not_found.
            if (code == CityRepository.NO_NETWORK) {
                error.setValue(R.string.network_error);
            } else if (code != CityRepository.SUCCESS) {
                error.setValue(R.string.request_failed);
            } else if (CollectionUtils.isNotEmpty(cities)) {
                // Only the first result is used. If a name matches three cities, index 0 is shown
                // and saved, and the other two are dropped.
                city.setValue(cities.get(0));
                repository.saveLastSearch(cities.get(0));
            } else {
                error.setValue(R.string.city_not_found);
            }
        });
    }

    public void clearHistory() {
        repository.clearLastSearches();
    }

    public LiveData<City> getCity() {
        return city;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public SingleLiveEvent<Integer> getError() {
        return error;
    }

    /**
     * Not cached here; each call returns whatever LiveData the repository hands out.
     */
    public LiveData<List<City>> getLastSearches() {
        return repository.getLastSearches();
    }
}
