package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.CategoryScore;

import java.lang.reflect.Type;
import java.util.List;

// Stores category scores as a JSON text column.
public class ScoresConverter {
    public static String toJson(List<CategoryScore> scores) {
        com.google.gson.e gson = new com.google.gson.e();
        return gson.a(scores);
    }

    public static List<CategoryScore> fromJson(String json) {
        // The anonymous subclass keeps the List<CategoryScore> type argument in its class
        // signature, which erasure would otherwise drop.
        Type listType = new com.google.gson.b.a_2<List<CategoryScore>>() {
        }.b();
        com.google.gson.e gson = new com.google.gson.e();
        return gson.a(json, listType);
    }
}
