/*
 * Converts a list of CategoryScore objects to and from JSON text with Gson, so the whole list fits
 * in one TEXT column. CityDao_Impl calls toJson when it binds a City and fromJson when it reads
 * one.
 */
package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.CategoryScore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

// Stores category scores as a JSON text column.
public class ScoresConverter {
    /**
     * A null list becomes the text null, and fromJson turns that back into null.
     */
    public static String toJson(List<CategoryScore> scores) {
        Gson gson = new Gson();
        return gson.toJson(scores);
    }

    public static List<CategoryScore> fromJson(String json) {
        // The TypeToken keeps the element type, which erasure would otherwise drop, so Gson builds
        // CategoryScore objects rather than generic maps.
        Type listType = new TypeToken<List<CategoryScore>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, listType);
    }
}
