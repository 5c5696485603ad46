/*
 * Shows a side-by-side comparison of the cities in the compare list. It observes
 * CompareViewModel's city list from onCreateView. With two or more cities, showCompare fills in
 * the two city names and turns every city's category scores into a map from category to one
 * formatted score per city, which CompareAdapter renders. With fewer cities it shows the empty
 * view instead, and the delete button clears the list through the view model.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.databinding.CompareBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareFragment extends BaseFragment implements View.OnClickListener {

    private CompareAdapter adapter;
    private CompareViewModel viewModel;
    /**
     * Set through CompareFragment_MembersInjector; it must be in place before onCreateView builds
     * the view model.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private CompareBinding binding;

    public static CompareFragment newInstance() {
        return new CompareFragment();
    }

    /**
     * Only the first two cities get name labels, but scores are gathered for every city in the
     * list. Example: A has Safety 7.5 and Cost 6, B has Safety 8.123. The map becomes Safety →
     * ["7.5", "8.12"] and Cost → ["6", ""].
     */
    private void showCompare(List<City> cities) {
        if (cities.size() > 1) {
            showContent();
            binding.firstCity.setText(cities.get(0).getName());
            binding.secondCity.setText(cities.get(1).getName());
            Map<String, List<String>> scores = new HashMap<>();
            int index = 0;
            for (City city : cities) {
                List<CategoryScore> cScores = city.getScoresOfCategories();
                if (CollectionUtils.isNotEmpty(cScores)) {
                    for (CategoryScore score : cScores) {
                        List<String> list;
                        DecimalFormat format;
                        String category = score.getName();
                        // Both branches build the same "#.##" pattern, which keeps at most two
                        // decimals and drops trailing zeros, so 6.0 shows as "6".
                        if (scores.containsKey(category)) {
                            list = scores.get(category);
                            format = new DecimalFormat("#.##");
                        } else {
                            list = new ArrayList<>();
                            // Pads with blanks for earlier cities that lacked this category, so a
                            // category first seen at the third city starts as ["", "", score]. A
                            // category missing from a later city is padded after the loop.
                            for (int i = 0; i < index; i++) {
                                list.add("");
                            }
                            format = new DecimalFormat("#.##");
                        }
                        list.add(format.format(score.getScoreOutOf10()));
                        scores.put(category, list);
                    }
                }
                // Counts every city, even one with no scores, so that each list position lines up
                // with the city order.
                index++;
            }
            // After the loop, index equals the city count, and each list is filled with blanks up
            // to it for categories that later cities lacked.
            for (List<String> list : scores.values()) {
                while (list.size() < index) {
                    list.add("");
                }
            }
            adapter.setScores(scores);
        } else {
            showEmpty();
        }
    }

    private void showContent() {
        binding.compareView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.compareView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_compare,
                container,
                false);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CompareViewModel.class);

        // Observed on the fragment's own lifecycle; a null list is ignored, and any other list
        // redraws the whole comparison.
        viewModel.getCities().observe(this, cities -> {
            if (cities != null) {
                showCompare(cities);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here, after the observer above is registered; LiveData delivers only once the
        // fragment is started, which comes later.
        adapter = new CompareAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);
        binding.deleteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        switch (v.getId()) {
            case R.id.delete:
                // This only clears the stored list. The screen changes when cities gets a new
                // value, which CompareViewModel sets on each compare broadcast.
                viewModel.clearCompare();
                break;
            default:
                break;
        }
    }
}
