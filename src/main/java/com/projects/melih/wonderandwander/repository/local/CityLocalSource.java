/*
 * Thin pass-through to CityDao: each method makes one DAO call and returns its result unchanged.
 * The city list comes back as LiveData, while inserts, deletes and the count return plain numbers.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.arch.lifecycle.LiveData;

import com.projects.melih.wonderandwander.model.City;

import java.util.List;

public class CityLocalSource {
    private final CityDao dao;

    public CityLocalSource(CityDao dao) {
        this.dao = dao;
    }

    public long insert(City city) {
        return dao.insert(city);
    }

    public LiveData<List<City>> getCities() {
        return dao.getAll();
    }

    public int deleteOneCity() {
        return dao.deleteOne();
    }

    public int deleteCities() {
        return dao.deleteAll();
    }

    public int countCities() {
        return dao.count();
    }


}
