/*
 * Declares the operations on stored favorites: a bulk insert, a read of all favorites and a delete
 * of all of them.
 */
package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.Favorite;

import java.util.List;

public interface FavoriteDao {

    void insertAll(List<Favorite> favorites);

    List<Favorite> getFavorites();

    int deleteAll();
}
