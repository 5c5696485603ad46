package com.projects.melih.wonderandwander.repository.local;

import android.arch.lifecycle.LiveData;

import com.projects.melih.wonderandwander.model.City;

import java.util.List;

public interface CityDao {

    long insert(City city);

    LiveData<List<City>> getAll();

    // Removes a single row from the last searched cities.
    int deleteOne();

    int deleteAll();

    /**
     * Returns 0 for an empty table.
     */
    int count();
}
