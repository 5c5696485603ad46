/*
 * Holds the compare list for its screens and keeps it current. It reads the list from
 * CityRepository when created and again on each local broadcast with ACTION_COMPARE, publishing it
 * through cities. updateVisibility adds a city if it can and posts a one-shot code telling whether
 * the city was already there, was added, or the list was full. The receiver is registered in the
 * constructor and unregistered in onCleared.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.annotation.SuppressLint;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.projects.melih.wonderandwander.common.SingleLiveEvent;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.CityRepository;

import java.util.List;

public class CompareViewModel extends ViewModel {

    /**
     * The value sent when the compare list can take no more cities.
     */
    public static final int COMPARE_FULL = 9;

    private final CityRepository repository;
    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final MutableLiveData<List<City>> cities;
    private final SingleLiveEvent<Integer> visibility;
    /**
     * Ignores the intent's contents; any matching broadcast triggers a full reload of the list.
     */
    private final BroadcastReceiver compareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCities();
        }
    };

    public CompareViewModel(CityRepository repository, Context context) {
        this.context = context;

        this.repository = repository;
        this.cities = new MutableLiveData<>();
        this.visibility = new SingleLiveEvent<>();

        // Loads first so that observers get a value at once, then listens for later changes.
        refreshCities();
        registerReceiver();
    }

    @Override
    protected void onCleared() {
        // Removes the receiver registered in the constructor, so a cleared model is no longer
        // refreshed by broadcasts.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(compareReceiver);
        super.onCleared();
    }

    private void refreshCities() {
        // setValue must run on the main thread, which is where local broadcast receivers are
        // called.
        cities.setValue(repository.getCompareList());
    }

    private void registerReceiver() {
        LocalBroadcastManager.getInstance(context).registerReceiver(compareReceiver, new IntentFilter(CityRepository.ACTION_COMPARE));
    }

    /**
     * Posts View.GONE when the city is already being compared, View.VISIBLE when addToCompareList
     * accepts it, and COMPARE_FULL when it refuses. A null city posts nothing.
     */
    public void updateVisibility(City city) {
        if (city == null) return;
        if (repository.isInCompareList(city)) {
            visibility.setValue(View.GONE);
        } else if (repository.addToCompareList(city)) {
            visibility.setValue(View.VISIBLE);
        } else {
            visibility.setValue(COMPARE_FULL);
        }
    }

    public void clearCompare() {
        repository.clearCompareList();
    }

    public MutableLiveData<List<City>> getCities() {
        return cities;
    }

    public SingleLiveEvent<Integer> getVisibility() {
        return visibility;
    }
}
