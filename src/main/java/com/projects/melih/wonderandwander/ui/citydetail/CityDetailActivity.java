/*
 * Detail screen for one city, built entirely from the City serialized into the launching intent.
 * Both newIntent overloads produce that intent, the Favorite one by converting to a City first.
 * onCreate fills the toolbar title, the backdrop image and a bar chart of category scores. It then
 * wires the compare button to a CompareViewModel whose visibility LiveData is turned into a toast
 * on each change.
 */
package com.projects.melih.wonderandwander.ui.citydetail;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.projects.melih.wonderandwander.common.CollectionUtils;
import com.projects.melih.wonderandwander.common.ImageLoader;
import com.projects.melih.wonderandwander.databinding.BarChartBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.ui.user.CompareViewModel;

import java.util.ArrayList;
import java.util.List;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Shows one city: its image, its name and its category scores as bars. The compare button adds
 * the city to the compare list.
 */
public class CityDetailActivity extends DaggerAppCompatActivity {

    /**
     * Key used both when writing the city in newIntent and when reading it in onCreate.
     */
    private static final String EXTRA_CITY = "city";

    /**
     * Public so CityDetailActivity_MembersInjector can set it.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The City goes in as a Serializable extra and is read back with getSerializableExtra.
     */
    public static Intent newIntent(Context context, City city) {
        return new Intent(context, CityDetailActivity.class).putExtra(EXTRA_CITY, city);
    }

    public static Intent newIntent(Context context, Favorite favorite) {
        return newIntent(context, favorite.toCity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarChartBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_city_detail);
        // No null check, so the activity must be started with an intent from newIntent.
        City city = (City) getIntent().getSerializableExtra(EXTRA_CITY);

        binding.collapsingToolbar.setTitle(city.getName());
        ImageLoader.loadImage(binding.backdrop.image, city.getImageUrl());
        binding.backButton.setOnClickListener(v -> finish());
        // Hidden at once because all data shown here comes from the intent, not from a request.
        binding.progress.hide();
        showScores(binding, city.getScoresOfCategories());

        // Scoped to this activity, so it lives across configuration changes of this screen.
        CompareViewModel compareViewModel = ViewModelProviders.of(this, viewModelFactory).get(CompareViewModel.class);
        compareViewModel.getVisibility().observe(this, visibility -> {
            if (visibility != null) {
                // The int encodes the outcome. COMPARE_FULL gives compare_full, View.VISIBLE gives
                // compare_added, and any other value, e.g. View.GONE, gives compare_exists.
                int message = visibility == CompareViewModel.COMPARE_FULL ? R.string.compare_full
                        : visibility == View.VISIBLE ? R.string.compare_added : R.string.compare_exists;
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Each tap submits the same city, so repeat taps rely on the view model to report
        // compare_exists.
        binding.compareButton.setOnClickListener(v -> compareViewModel.updateVisibility(city));
    }

    private void showScores(BarChartBinding binding, List<CategoryScore> scores) {
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // Null or empty scores draw the chart with two empty lists.
        if (CollectionUtils.isNotEmpty(scores)) {
            for (CategoryScore score : scores) {
                labels.add(score.getName());
                // labels and values grow together, so index i of each comes from the same score. A
                // score of 7 becomes 7.0f.
                values.add((float) score.getScoreOutOf10());
            }
        }
        binding.barChart.setValues(labels, values);
    }
}
