package com.projects.melih.wonderandwander.repository.local;

import com.projects.melih.wonderandwander.model.Favorite;

import java.util.List;

public class FavoritesLocalSource {
    private final FavoriteDao dao;

    public FavoritesLocalSource(FavoriteDao dao) {
        this.dao = dao;
    }

    public List<Favorite> getFavorites() {
        return dao.getFavorites();
    }

    public void saveFavorites(List<Favorite> list) {
        dao.insertAll(list);
    }

    /**
     * With FavoriteDao_Impl as the dao, this clears the favorites table and returns the rows removed.
     */
    public int deleteFavorites() {
        return dao.deleteAll();
    }


}
