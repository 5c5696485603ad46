/*
 * Shows the signed-in user's profile and the list of favorite cities, together with a logout
 * button, all driven by the activity-scoped UserViewModel. The user stream fills the profile
 * binding. The favorites stream fills CityListAdapter and switches between the list and an empty
 * message. Network errors show a toast. Tapping a row or its favorite control removes that city
 * from the favorites, and logout calls login with null.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.databinding.ProfileBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.model.User;
import com.projects.melih.wonderandwander.repository.UserRepository;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;
import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private CityListAdapter adapter;
    private UserViewModel viewModel;
    public ViewModelProvider.Factory viewModelFactory;
    private ProfileBinding binding;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * A null user, as posted after logout, keeps the last bound user on screen.
     */
    private void showProfile(User user) {
        if (user != null) {
            binding.setUser(user);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_profile,
                container,
                false);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(UserViewModel.class);
        // getUser also asks the repository to load the user again, so each new view triggers a
        // fresh load.
        viewModel.getUser().observe(this, user -> showProfile(user));
        // The adapter is created in onViewCreated; LiveData delivers values only once the fragment
        // is started, which comes after that.
        viewModel.getCities().observe(this, cities -> {
            if (cities != null) {
                adapter.setCities(cities);
                if (CollectionUtils.isNotEmpty(cities)) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.emptyViewFavorites.setVisibility(View.GONE);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.emptyViewFavorites.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.getError().observe(this, error -> {
            if (error != null) {
                switch (error) {
                    // Only NETWORK_ERROR is shown. Other codes are ignored, including the zero
                    // posted after every favorite add or remove.
                    case UserRepository.NETWORK_ERROR:
                        showToast(R.string.network_error);
                        break;
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Row clicks arrive through onCityClick and remove the favorite by its geohash; accept
        // opens the city detail screen instead.
        adapter = new CityListAdapter(new CityListAdapter.CityClickListener() {
            @Override
            public void onCityClick(Favorite city) {
                // The list redraws once the repository answers and the view model posts its cities
                // again.
                viewModel.removeCity(city.getGeoHash());
            }

            @Override
            public void accept(Favorite city) {
                openCityDetail(city);
            }

            // Skips navigation when the fragment is no longer attached and has no context.
            public void openCityDetail(Favorite city) {
                Context finalContext = getContext();
                if (finalContext != null) {
                    startActivity(CityDetailActivity.newIntent(finalContext, city));
                }
            }
        });
        binding.recyclerView.setHasFixedSize(false);
        // Turned off so the list scrolls together with its parent rather than on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        binding.logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        switch (v.getId()) {
            case R.id.logout:
                // A null user makes login sign out; on success it clears the user and sets
                // loggedIn to false, which brings back the login screen.
                viewModel.login(null);
                break;
            default:
                break;
        }
    }
}
