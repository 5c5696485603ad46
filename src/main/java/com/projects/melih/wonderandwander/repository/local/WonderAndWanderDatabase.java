/*
 * Declares the Room database with its three DAOs and hands out one shared instance. The instance
 * is built on the first request, from the application context, and stored in WonderAndWander.db;
 * LOCK keeps concurrent first calls from building two instances.
 */
package com.projects.melih.wonderandwander.repository.local;

import android.annotation.SuppressLint;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

public abstract class WonderAndWanderDatabase extends RoomDatabase {
    private static final Object LOCK = new Object();
    @SuppressLint("StaticFieldLeak")
    private static WonderAndWanderDatabase instance;

    public abstract UserDao userDao();

    public abstract CityDao cityDao();

    public abstract FavoriteDao favoriteDao();

    public static WonderAndWanderDatabase getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // With fallbackToDestructiveMigration, a schema version change that has no
                // migration drops and recreates the tables, and every stored row is lost.
                instance = Room.databaseBuilder(context.getApplicationContext(),
                        WonderAndWanderDatabase.class, "WonderAndWander.db")
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return instance;
        }
    }

}
