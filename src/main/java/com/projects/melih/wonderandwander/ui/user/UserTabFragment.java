/*
 * Chooses what the user tab shows and feeds favorites from the cloud database into the shared
 * UserViewModel. It swaps its container between UserFragment and LoginFragment as loggedIn
 * changes. For each stored user it keeps one FirebaseDatabaseManager listening to that user's
 * favorites. Each snapshot becomes a list of Favorite objects passed to setCities.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.projects.melih.wonderandwander.databinding.ContainerBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.repository.UserRepository;
import com.projects.melih.wonderandwander.ui.FirebaseDatabaseManager;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;
import com.projects.melih.wonderandwander.ui.base.TransitionFragment;

import java.util.ArrayList;

public class UserTabFragment extends TransitionFragment {

    private UserViewModel viewModel;
    /**
     * Set in onViewCreated and cleared by the first loggedIn value that follows.
     */
    private Bundle savedState;
    private FirebaseDatabaseManager favoritesManager;
    /**
     * The id whose favorites favoritesManager follows; each new user is compared with it to decide
     * whether to replace the manager.
     */
    private String favoritesUserId;
    public ViewModelProvider.Factory viewModelFactory;

    public static UserTabFragment newInstance() {
        return new UserTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContainerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_user_tab,
                container,
                false);

        // Activity scope shares this model with LoginFragment and ProfileFragment.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(UserViewModel.class);

        // Tied to the view lifecycle, so it stops along with this view. Values arrive only once
        // the view is started, after onViewCreated has stored savedState.
        viewModel.getLoggedIn().observe(getViewLifecycleOwner(), loggedIn -> {
            // Skips the first value after a restore, since the fragment manager brings back the
            // child itself; every later loggedIn change swaps the child.
            if (savedState == null) {
                BaseFragment fragment = loggedIn != null && loggedIn ? UserFragment.newInstance() : LoginFragment.newInstance();
                show(R.id.container, fragment, false);
            }
            savedState = null;
        });

        // Once a user is stored, that user's favorites in the cloud database reach the view model
        // while the activity is started; a sign-out or another user ends listening to the last one.
        viewModel.getUser().observe(getViewLifecycleOwner(), user -> {
            // Example: switching from user A to user B releases A's manager here, and the next
            // check builds one for B.
            if (favoritesManager != null && (user == null || !user.getUId().equals(favoritesUserId))) {
                favoritesManager.release();
                favoritesManager = null;
            }
            if (user != null && favoritesManager == null) {
                favoritesUserId = user.getUId();
                favoritesManager = new FirebaseDatabaseManager(getActivity(),
                        UserRepository.getFavoritesReference(user.getUId()), this::showFavorites);
            }
        });

        return binding.getRoot();
    }

    /**
     * Each child of the snapshot becomes one Favorite, in the snapshot's order, and the whole list
     * is rebuilt on every snapshot.
     */
    private void showFavorites(DataSnapshot snapshot) {
        ArrayList<Favorite> favorites = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            favorites.add(child.getValue(Favorite.class));
        }
        // setCities both publishes this list and saves it through the repository.
        viewModel.setCities(favorites);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null on a fresh start and non-null after a restore; the loggedIn observer reads it.
        savedState = savedInstanceState;
    }
}
