/*
 * Tests CityDetailActivity and the compare tab that its compare button fills. One test checks that
 * the detail screen titles its collapsing toolbar with the city name, draws one bar per category
 * score in list order, and finishes on back. The other adds a CompareFragment to MainActivity and
 * compares two cities through their own detail screens. It then checks the tab's two columns and
 * per-category rows, the toasts for a full list and for a city already listed, and that delete
 * returns the tab to its empty view. The compare list outlives each detail screen, so every
 * compare sees the ones made before it.
 */
package com.projects.melih.wonderandwander.ui.citydetail;

import android.app.Application;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.CategoryScore;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.ui.main.MainActivity;
import com.projects.melih.wonderandwander.ui.user.CompareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityDetailTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Reset clears the singletons an earlier test may have filled, so each test starts from no
        // stored state.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    private static City city(String geoHash, String name, String scoresJson) {
        City city = new City();
        city.setGeoHash(geoHash);
        city.setName(name);
        city.setScoresOfCategories(new Gson().fromJson(scoresJson, new TypeToken<List<CategoryScore>>() {
        }.getType()));
        return city;
    }

    private CityDetailActivity open(City city) {
        return Robolectric.buildActivity(CityDetailActivity.class, CityDetailActivity.newIntent(app, city)).setup().get();
    }

    /** Presses compare on the city's own detail screen and answers the one toast it shows. */
    private String compare(City city) {
        int shown = ShadowToast.shownToastCount();
        open(city).findViewById(R.id.compare).performClick();
        // Exactly one new toast appeared, so the text read next belongs to this click.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void detailShowsTheNameAndOneBarPerCategoryAndBackCloses() {
        City city = city("u33d", "Berlin",
                "[{\"name\":\"Housing\",\"score_out_of_10\":6.1},{\"name\":\"Safety\",\"score_out_of_10\":7.5},"
                        + "{\"name\":\"Taxation\",\"score_out_of_10\":4.25}]");
        CityDetailActivity activity = open(city);

        // The title is set on the CollapsingToolbarLayout that wraps the toolbar, not on the
        // toolbar itself.
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) activity.findViewById(R.id.toolbar).getParent();
        assertEquals("Berlin", String.valueOf(toolbar.getTitle()));
        HorizontalBarChart chart = activity.findViewById(R.id.bar_chart);
        // Labels and values follow the order of the scores list, and values such as 4.25 keep
        // their decimals.
        assertEquals(Arrays.asList("Housing", "Safety", "Taxation"), chart.getLabels());
        assertEquals(Arrays.asList(6.1f, 7.5f, 4.25f), chart.getValues());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoComparedCitiesFillTheCompareTabAThirdIsRefusedAndDeleteEmptiesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment immediately, so its views can be looked up on the next
        // lines.
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CompareFragment.newInstance()).commitNow();
        View empty = main.findViewById(R.id.empty_view);
        View content = main.findViewById(R.id.compare_view);
        // The condition is always true, so this only idles the main looper once to let the
        // fragment's first load land.
        TestSupport.waitFor(() -> true);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        City berlin = city("u33d", "Berlin", "[{\"name\":\"Housing\",\"score_out_of_10\":6.1},"
                + "{\"name\":\"Safety\",\"score_out_of_10\":7.456}]");
        City paris = city("u09t", "Paris", "[{\"name\":\"Housing\",\"score_out_of_10\":7.0}]");
        assertEquals(app.getString(R.string.compare_added), compare(berlin));
        assertEquals(app.getString(R.string.compare_added), compare(paris));

        TextView first = main.findViewById(R.id.first_city);
        TextView second = main.findViewById(R.id.second_city);
        TestSupport.waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("Berlin", first.getText().toString());
        assertEquals("Paris", second.getText().toString());

        RecyclerView recycler = main.findViewById(R.id.recycler_view);
        View decor = main.getWindow().getDecorView();
        // The decor is measured and laid out at 1080 by 1920 so that the RecyclerView creates its
        // child rows before they are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Two rows are the union of the categories: Housing from both cities and Safety from
        // Berlin only.
        assertEquals(2, recycler.getAdapter().getItemCount());
        View housing = null;
        View safety = null;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            String category = ((TextView) row.findViewById(R.id.category)).getText().toString();
            if ("Housing".equals(category)) {
                housing = row;
            } else if ("Safety".equals(category)) {
                safety = row;
            }
        }
        assertNotNull("no Housing row", housing);
        assertEquals("6.1 / 10", ((TextView) housing.findViewById(R.id.first_category_value)).getText().toString());
        // Paris's 7.0 is shown without its trailing zero, as 7.
        assertEquals("7 / 10", ((TextView) housing.findViewById(R.id.second_category_value)).getText().toString());
        // Paris has no Safety score: its side of the row stays blank.
        assertNotNull("no Safety row", safety);
        // Berlin's 7.456 is shown rounded to two decimals, as 7.46.
        assertEquals("7.46 / 10", ((TextView) safety.findViewById(R.id.first_category_value)).getText().toString());
        assertEquals(" / 10", ((TextView) safety.findViewById(R.id.second_category_value)).getText().toString());

        // The full list takes no third city, and a listed city is reported as already there.
        City rome = city("sr2y", "Rome", "[{\"name\":\"Housing\",\"score_out_of_10\":5.5}]");
        // Rome is refused because two cities are already listed.
        assertEquals(app.getString(R.string.compare_full), compare(rome));
        // Berlin is already listed, and the answer says so rather than that the list is full.
        assertEquals(app.getString(R.string.compare_exists), compare(berlin));
        TestSupport.waitFor(() -> true); // lets any (wrong) broadcast reach the tab
        // Neither refused compare changed what the tab shows.
        assertEquals("Berlin", first.getText().toString());
        assertEquals("Paris", second.getText().toString());

        main.findViewById(R.id.delete).performClick();
        // Delete removes both cities, so the tab returns to its empty view.
        TestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, content.getVisibility());
    }
}
