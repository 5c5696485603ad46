/*
 * Drives the Cities tab of MainActivity against the local server that TeleportStandIn starts with
 * stubs/teleport/cities.json, using the search dialog that TestSupport.search fills in and
 * confirms. It checks that a match fills the city card and the last-searches list, and that both
 * open CityDetailActivity. It checks that an empty name, a missing network and an unmatched name
 * each show their own snackbar, with only the unmatched name sent as a request. It also checks
 * that the last-searches list is capped at four and can be cleared. Views are read through the tab
 * fragment's data binding, and each step waits with waitFor because results arrive on the main
 * looper.
 */
package com.projects.melih.wonderandwander.ui.cities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.databinding.CitySearchBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.City;
import com.projects.melih.wonderandwander.repository.RepositoryModule;
import com.projects.melih.wonderandwander.ui.citydetail.CityDetailActivity;
import com.projects.melih.wonderandwander.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import teleport.TeleportStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    private static TeleportStandIn standIn;
    private MainActivity activity;
    private CitySearchBinding binding;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = TeleportStandIn.start("stubs/teleport/cities.json");
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, standIn.baseUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        standIn.stop();
        System.clearProperty(RepositoryModule.BASE_URL_PROPERTY);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so
        // position 0 finds the Cities tab.
        Fragment cities = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        binding = DataBindingUtil.getBinding(cities.getView());
        // Waiting for the empty last-searches view means the tab has loaded its empty history
        // before any test acts.
        TestSupport.waitFor(() -> binding.emptyViewLastSearches.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchShowsTheFirstCityInTheCardAndAsALastSearchAndBothOpenTheDetail() {
        TestSupport.search(binding.searchButton, "Ist");
        // Istanbul is the only name because reset left the history empty.
        TestSupport.waitFor(() -> names().equals(Arrays.asList("Istanbul")));
        assertEquals(View.VISIBLE, binding.cityItem.getRoot().getVisibility());
        assertEquals("Istanbul", binding.cityItem.name.getText().toString());
        assertEquals(View.VISIBLE, binding.lastSearchesRecyclerView.getVisibility());
        assertEquals(View.GONE, binding.emptyViewLastSearches.getVisibility());

        binding.cityItem.getRoot().performClick();
        assertOpensDetailOf("Istanbul");
        // Both the card and the list row must start the detail screen with the same city.
        binding.lastSearchesRecyclerView.getChildAt(0).performClick();
        assertOpensDetailOf("Istanbul");
    }

    @Test
    public void emptyNameNoNetworkAndNoMatchEachShowTheirMessageAndOnlyTheMatchIsRequested() {
        // A blank name is refused before any request is made, which the request count below
        // confirms.
        TestSupport.search(binding.searchButton, "  ");
        waitForMessage(R.string.empty_search);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the Berlin search stops before sending a request. The original
        // network info is put back afterwards so the next search can go out.
        shadowOf(manager).setActiveNetworkInfo(null);
        TestSupport.search(binding.searchButton, "Berlin");
        waitForMessage(R.string.network_error);
        shadowOf(manager).setActiveNetworkInfo(network);

        TestSupport.search(binding.searchButton, "Xyz");
        waitForMessage(R.string.city_not_found);
        // The app's logging interceptor logs each request ("--> GET url") under the OkHttp tag.
        List<String> requests = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OkHttp")) {
            if (item.msg.startsWith("--> GET")) requests.add(item.msg);
        }
        // Only the Xyz search reached the server, so exactly one GET line was logged.
        assertEquals(1, requests.size());
        // The query carries limit=1, so the tab asks the server for a single match.
        assertTrue(requests.get(0), requests.get(0).contains("search=Xyz&limit=1&"));
        // A search with no match hides the city card and leaves the empty history view showing.
        assertEquals(View.GONE, binding.cityItem.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.emptyViewLastSearches.getVisibility());
    }

    @Test
    public void lastSearchesKeepFourWithTheNewestAndClearHistoryEmptiesThem() {
        String[] cities = {"Berlin", "Bern", "Istanbul", "Izmir", "Boston"};
        for (String city : cities) {
            TestSupport.search(binding.searchButton, city);
            // Each search waits for its card before the next one starts, so the searches are saved
            // in order.
            TestSupport.waitFor(() -> city.equals(binding.cityItem.name.getText().toString()));
        }
        // The bound holds and the newest search is kept.
        TestSupport.waitFor(() -> names().contains("Boston"));
        // Five searches leave four rows, and the latest, Boston, is among them.
        assertEquals(4, names().size());

        binding.clearHistory.performClick();
        TestSupport.waitFor(() -> binding.emptyViewLastSearches.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.lastSearchesRecyclerView.getVisibility());
        assertEquals(0, binding.lastSearchesRecyclerView.getAdapter().getItemCount());
    }

    private void assertOpensDetailOf(String name) {
        // getNextStartedActivity hands out started intents one at a time, so each call checks the
        // start caused by one click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(CityDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The city travels as a Serializable extra under the key city.
        assertEquals(name, ((City) intent.getSerializableExtra("city")).getName());
    }

    private void waitForMessage(int id) {
        TestSupport.waitFor(() -> snackbarTexts().contains(activity.getString(id)));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads the rows that are currently laid out as children of the RecyclerView.
        for (int i = 0; i < binding.lastSearchesRecyclerView.getChildCount(); i++) {
            names.add(((TextView) binding.lastSearchesRecyclerView.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private List<String> snackbarTexts() {
        List<String> texts = new ArrayList<>();
        for (TextView view : TestSupport.find(activity.getWindow().getDecorView(), TextView.class)) {
            // Snackbar text views carry the design library's snackbar_text id, so every snackbar
            // in the window is collected.
            if (view.getId() == android.support.design.R.id.snackbar_text) texts.add(view.getText().toString());
        }
        return texts;
    }
}
