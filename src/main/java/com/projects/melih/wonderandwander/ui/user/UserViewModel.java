/*
 * Holds the shared state of the user screens: the signed-in user, whether anyone is logged in, a
 * loading flag, one-shot error codes and the favorite cities. login saves a Firebase user, or logs
 * out when given null, then updates user and loggedIn. Changes to user drive the favorites through
 * a MediatorLiveData source, which loads them for a user and empties them otherwise. Favorite
 * changes go to the repository and post their result code through error.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;
import com.projects.melih.wonderandwander.common.SingleLiveEvent;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.model.User;
import com.projects.melih.wonderandwander.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class UserViewModel extends ViewModel {

    /**
     * Set from three places: the user source below, setCities, and the re-posts after an add or a
     * remove.
     */
    private final MediatorLiveData<List<Favorite>> cities;
    private final UserRepository repository;
    private final MutableLiveData<User> user;
    private final MutableLiveData<Boolean> loading;
    /**
     * Created on the first getLoggedIn call, which seeds it from the stored user; login writes to
     * this same field.
     */
    private MutableLiveData<Boolean> loggedIn;
    private final SingleLiveEvent<Integer> error;

    public UserViewModel(UserRepository repository) {
        this.repository = repository;
        this.error = new SingleLiveEvent<>();
        this.loading = new MutableLiveData<>();
        this.user = new MutableLiveData<>();
        this.cities = new MediatorLiveData<>();

        // Load the favorite cities when a user is set, otherwise clear them
        this.cities.addSource(user, user -> {
            if (user != null) {
                // A failed load leaves the previous list in place; only SUCCESS replaces it.
                repository.loadFavorites((list, code) -> {
                    if (code == UserRepository.SUCCESS) {
                        cities.setValue(list);
                    }
                });
            } else {
                cities.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Any result other than SUCCESS leaves user unchanged.
     */
    private void loadUser() {
        repository.loadUser((user, code) -> {
            if (code == UserRepository.SUCCESS) {
                this.user.setValue(user);
            }
        });
    }

    public SingleLiveEvent<Integer> getError() {
        return error;
    }

    public void login(FirebaseUser firebaseUser) {
        // loading turns true here and back to false in each callback, whether the call succeeds or
        // fails.
        loading.setValue(true);
        if (firebaseUser == null) {
            repository.logout((result, code) -> {
                if (code == UserRepository.SUCCESS) {
                    user.setValue(null);
                    loggedIn.setValue(false);
                } else {
                    error.setValue(code);
                }
                loading.setValue(false);
            });
            return;
        }
        Uri photoUrl = firebaseUser.getPhotoUrl();

        // A missing photo becomes an empty string, so this path always hands User a non-null URL
        // text.
        User loggedInUser = new User(firebaseUser.getDisplayName(),
                firebaseUser.getEmail(),
                firebaseUser.getPhoneNumber(),
                photoUrl == null ? "" : photoUrl.toString(),
                firebaseUser.isAnonymous(),
                firebaseUser.getUid());
        repository.saveUser(loggedInUser, (result, code) -> {
            if (code == UserRepository.SUCCESS) {
                user.setValue(loggedInUser);
                loggedIn.setValue(true);
            } else {
                error.setValue(code);
            }
            loading.setValue(false);
        });
    }

    public void addCity(City city) {
        // Only the city's geohash, full name, name and image URL are kept in the Favorite.
        repository.addFavorite(new Favorite(city.getGeoHash(), city.getFullName(), city.getName(), city.getImageUrl()), (result, code) -> {
            // Every result code is posted, SUCCESS included. The list is then set again unchanged,
            // or to an empty list if it had no value, so that observers redraw.
            error.setValue(code);
            List<Favorite> cities = this.cities.getValue();
            this.cities.setValue(cities == null ? new ArrayList<>() : cities);
        });
    }

    public void removeCity(String geoHash) {
        repository.removeFavorite(geoHash, (result, code) -> {
            error.setValue(code);
            // Re-posts the current list so that observers run again; the list itself is not edited
            // here.
            this.cities.setValue(this.cities.getValue());
        });
    }

    public void setCities(ArrayList<Favorite> cities) {
        // Publishes the list first, then saves that same list through the repository.
        this.cities.setValue(cities);
        repository.saveFavorites(cities);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getLoggedIn() {
        // Built once; later calls return the same LiveData without loading again.
        if (loggedIn == null) {
            loggedIn = new MutableLiveData<>();
            // Any loaded user counts as logged in, whatever the code, and a null user counts as
            // logged out.
            repository.loadUser((user, code) -> loggedIn.setValue(user != null));
        }
        return loggedIn;
    }

    public MutableLiveData<User> getUser() {
        // Every call starts a new load, and user changes again once that load succeeds.
        loadUser();
        return user;
    }

    public LiveData<List<Favorite>> getCities() {
        return cities;
    }
}
