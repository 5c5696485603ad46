package com.projects.melih.wonderandwander.repository;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.ExecutorProvider;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.model.User;
import com.projects.melih.wonderandwander.repository.local.FavoritesLocalSource;
import com.projects.melih.wonderandwander.repository.local.UserLocalSource;
import com.projects.melih.wonderandwander.repository.remote.ResponseCallback;

import java.util.List;

/**
 * Keeps the signed-in user and their favorites. Database work runs on the disk executor and every
 * callback on the main executor. The favorites live in the cloud database under the user; the app
 * listens there and stores each list it receives through saveFavorites.
 */
public class UserRepository {

    public static final int SUCCESS = 0;
    public static final int NO_USER = 1;
    public static final int NETWORK_ERROR = 3;

    private final Context context;
    private final UserLocalSource userLocalSource;
    private final FavoritesLocalSource favoritesLocalSource;
    private final ExecutorProvider executorProvider;

    public UserRepository(Context context, UserLocalSource userLocalSource, FavoritesLocalSource favoritesLocalSource,
                          ExecutorProvider executorProvider) {
        this.context = context;
        this.userLocalSource = userLocalSource;
        this.favoritesLocalSource = favoritesLocalSource;
        this.executorProvider = executorProvider;
    }

    /**
     * The cloud path of a user's favorites, one child per favorite keyed by its geohash.
     */
    public static DatabaseReference getFavoritesReference(String userId) {
        return FirebaseDatabase.getInstance().getReference("users").child(userId).child("favorites");
    }

    public void loadUser(ResponseCallback<User> callback) {
        executorProvider.getDiskIoExecutor().execute(() -> {
            User user = userLocalSource.getUser();
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(user, SUCCESS));
        });
    }

    public void saveUser(User user, ResponseCallback<Void> callback) {
        executorProvider.getDiskIoExecutor().execute(() -> {
            userLocalSource.insert(user);
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(null, SUCCESS));
        });
    }

    /**
     * Signs out and removes the stored user and favorites.
     */
    public void logout(ResponseCallback<Void> callback) {
        FirebaseAuth.getInstance().signOut();
        executorProvider.getDiskIoExecutor().execute(() -> {
            favoritesLocalSource.deleteFavorites();
            userLocalSource.deleteUsers();
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(null, SUCCESS));
        });
    }

    public void loadFavorites(ResponseCallback<List<Favorite>> callback) {
        executorProvider.getDiskIoExecutor().execute(() -> {
            List<Favorite> favorites = favoritesLocalSource.getFavorites();
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(favorites, SUCCESS));
        });
    }

    public void addFavorite(Favorite favorite, ResponseCallback<Void> callback) {
        writeFavorite(favorite.getGeoHash(), favorite, callback);
    }

    public void removeFavorite(String geoHash, ResponseCallback<Void> callback) {
        writeFavorite(geoHash, null, callback);
    }

    /**
     * Writes (or, for null, removes) one of the signed-in user's favorites in the cloud: NETWORK_ERROR
     * without a network, NO_USER when nobody is signed in.
     */
    private void writeFavorite(String geoHash, Favorite favorite, ResponseCallback<Void> callback) {
        if (!AppUtils.isNetworkAvailable(context)) {
            executorProvider.getMainExecutor().execute(() -> callback.onResponse(null, NETWORK_ERROR));
            return;
        }
        executorProvider.getDiskIoExecutor().execute(() -> {
            User user = userLocalSource.getUser();
            executorProvider.getMainExecutor().execute(() -> {
                if (user == null) {
                    callback.onResponse(null, NO_USER);
                    return;
                }
                getFavoritesReference(user.getUId()).child(geoHash).setValue(favorite);
                callback.onResponse(null, SUCCESS);
            });
        });
    }

    /**
     * Replaces the stored favorites with the given list, as the signed-in user's; without a stored
     * user nothing is stored.
     */
    public void saveFavorites(List<Favorite> favorites) {
        executorProvider.getDiskIoExecutor().execute(() -> {
            User user = userLocalSource.getUser();
            if (user == null) {
                return;
            }
            for (Favorite favorite : favorites) {
                favorite.userId = user.getUId();
            }
            favoritesLocalSource.deleteFavorites();
            favoritesLocalSource.saveFavorites(favorites);
        });
    }
}
