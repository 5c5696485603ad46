/*
 * Drives the city search screen. Button and card clicks pass through onClick and go to the search
 * dialog, CitiesViewModel or UserViewModel. LiveData observers registered in onCreateView feed
 * results back into the card, the progress bar, the snackbar and the last-searches list. The field
 * city holds the city currently in the card. The favorite check box and the favorite toggle both
 * compare that city's geo hash against the user's favorites list.
 */
package com.projects.melih.wonderandwander.ui.cities;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.databinding.CitySearchBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;
import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity;
import com.projects.melih.wonderandwander.ui.user.UserViewModel;

import java.util.List;

/**
 * The Cities tab: searches a city by name, shows the one found in a card and lists the last
 * searches. The card's favorite area adds the city to the signed-in user's favorites or removes it.
 */
public class AdCityListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Public so AdCityListFragment_MembersInjector can set it.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment, so it is kept across configuration changes of this fragment only.
     */
    private CitiesViewModel viewModel;
    /**
     * Obtained from the host activity's ViewModelProviders, so any fragment of that activity using
     * the same factory gets this same instance.
     */
    private UserViewModel userViewModel;
    private CitySearchBinding binding;
    private CityAdapter adapter;
    /**
     * The city shown in the card, replaced by each value from getCity(). The favorite toggle and
     * the card tap act on it.
     */
    private City city;

    public static AdCityListFragment newInstance() {
        return new AdCityListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_search, container, false);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CitiesViewModel.class);
        userViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(UserViewModel.class);

        viewModel.getCity().observe(this, this::showCity);
        viewModel.getLoading().observe(this, loading -> {
            // A null value counts as not loading.
            if (loading != null && loading) {
                binding.progress.show();
            } else {
                binding.progress.hide();
            }
        });
        viewModel.getError().observe(this, error -> {
            // The value is a string resource id.
            if (error != null) {
                showSnackbar(binding.getRoot(), error);
            }
        });
        viewModel.getLastSearches().observe(this, this::showLastSearches);
        // A change to the favorites list re-checks the card against the new list, so the check box
        // follows adds and removals made here or elsewhere.
        userViewModel.getCities().observe(this, favorites -> showFavorite());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData only delivers to observers once the fragment is started, which is after this
        // method. So the adapter exists before showLastSearches first runs.
        adapter = new CityAdapter(this::openCityDetail);
        binding.lastSearchesRecyclerView.setNestedScrollingEnabled(false);
        binding.lastSearchesRecyclerView.setAdapter(adapter);
        // The card stays hidden until showCity receives a non-null city.
        binding.cityItem.getRoot().setVisibility(View.GONE);
        // The card root has no case of its own in onClick, so taps on it fall to the default
        // branch and open the detail screen.
        binding.cityItem.getRoot().setOnClickListener(this);
        binding.cityItem.favoriteArea.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);
        binding.clearHistory.setOnClickListener(this);
    }

    private void showCity(City city) {
        this.city = city;
        if (city != null) {
            binding.cityItem.setItem(city);
            binding.cityItem.getRoot().setVisibility(View.VISIBLE);
            // Runs after the card is bound so the check box matches the city just shown.
            showFavorite();
        }
    }

    private void showLastSearches(List<City> cities) {
        adapter.setCities(cities);
        // Exactly one of the list and the empty-state view is visible at a time.
        boolean empty = !CollectionUtils.isNotEmpty(cities);
        binding.lastSearchesRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.emptyViewLastSearches.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void showFavorite() {
        binding.cityItem.favoriteCheck.setChecked(isFavorite());
    }

    /**
     * Linear scan matching on geo hash. Returns false while no city is shown or the favorites list
     * has no value yet.
     */
    private boolean isFavorite() {
        List<Favorite> favorites = userViewModel.getCities().getValue();
        if (city != null && favorites != null) {
            for (Favorite favorite : favorites) {
                if (favorite.getGeoHash().equals(city.getGeoHash())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void openCityDetail(City city) {
        startActivity(CityDetailActivity.newIntent(context, city));
    }

    /**
     * Asks for a city name in a dialog with one text field and searches it.
     */
    private void showSearchDialog() {
        EditText input = new EditText(context);
        input.setHint(R.string.search_hint);
        input.setSingleLine();
        // The text is passed as typed. Trimming and the empty-name check happen in
        // CitiesViewModel.search.
        new AlertDialog.Builder(context)
                .setTitle(R.string.search)
                .setView(input)
                .setPositiveButton(R.string.search, (DialogInterface dialog, int which) -> viewModel.search(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Every click goes through AppUtils.disableViewTemporarily before being dispatched.
        AppUtils.disableViewTemporarily(v);
        switch (v.getId()) {
            case R.id.search:
                showSearchDialog();
                break;
            case R.id.clear_history:
                viewModel.clearHistory();
                break;
            case R.id.favorite_area:
                // Add or remove is decided from the favorites list at tap time. Removal goes by
                // geo hash, addition takes the whole city.
                if (isFavorite()) {
                    userViewModel.removeCity(city.getGeoHash());
                } else {
                    userViewModel.addCity(city);
                }
                break;
            // Only the card root reaches this branch among the registered views, so it opens the
            // detail of the city in the card.
            default:
                openCityDetail(city);
                break;
        }
    }
}
