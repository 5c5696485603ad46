/*
 * End-to-end Robolectric tests of the User tab: signing in through the captured sign-in intent,
 * favoriting a searched city, removing favorites from Profile, logging out, reporting a failed
 * sign-in and following favorites written to the realtime database. A TeleportStandIn server is
 * started once per class from a JSON file, and its base URL reaches the app through a system
 * property. Sign-in takes two steps: FirebaseAuth is handed a user, then the activity receives the
 * result of the sign-in intent it started. Results are read back through the Room database on a
 * worker thread, through the profile's bound views and through the activity-scoped view model.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.databinding.CitySearchBinding;
import com.projects.melih.wonderandwander.databinding.ProfileBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.model.Favorite;
import com.projects.melih.wonderandwander.model.User;
import com.projects.melih.wonderandwander.repository.RepositoryModule;
import com.projects.melih.wonderandwander.repository.UserRepository;
import com.projects.melih.wonderandwander.repository.local.WonderAndWanderDatabase;
import com.projects.melih.wonderandwander.ui.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import teleport.TeleportStandIn;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    private static TeleportStandIn teleport;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @BeforeClass
    public static void startTeleport() throws Exception {
        // The server starts before any activity is built, and its URL is published under
        // RepositoryModule.BASE_URL_PROPERTY; stopTeleport clears the property so later test
        // classes do not see an address that no longer answers.
        teleport = TeleportStandIn.start("stubs/teleport/cities.json");
        System.setProperty(RepositoryModule.BASE_URL_PROPERTY, teleport.baseUrl());
    }

    @AfterClass
    public static void stopTeleport() {
        System.clearProperty(RepositoryModule.BASE_URL_PROPERTY);
        teleport.stop();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // setup() takes the activity through create, start and resume, so the tabs exist when each
        // test begins; the controller is kept so tests can later pause, stop or recreate it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void signInFavoriteFromTheCardRemoveItOnProfileAndLogOut() {
        ProfileBinding profile = signIn("uid-7", "Ada");
        User stored = query(db -> db.userDao().getUser());
        assertEquals("uid-7", stored.getUId());
        assertEquals("Ada", stored.getDisplayName());

        // Search Berlin on the Cities tab and mark its card as favorite.
        Fragment cities = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        // The Cities page was inflated with data binding, so its binding is read back from the
        // page's root view.
        CitySearchBinding search = DataBindingUtil.getBinding(cities.getView());
        TestSupport.search(search.searchButton, "Berlin");
        TestSupport.waitFor(() -> search.cityItem.getRoot().getVisibility() == View.VISIBLE);
        search.cityItem.favoriteArea.performClick();
        // One wait covers three effects of a single click, the card's check, the Profile row and
        // the Room row, since each lands on its own schedule.
        TestSupport.waitFor(() -> search.cityItem.favoriteCheck.isChecked() && rows(profile) == 1
                && query(db -> db.favoriteDao().getFavorites()).size() == 1);
        assertEquals("Berlin", ((TextView) profile.recyclerView.getChildAt(0).findViewById(R.id.name)).getText().toString());
        Favorite favorite = query(db -> db.favoriteDao().getFavorites()).get(0);
        assertEquals("u33dc1v0xupzmu5h2bew", favorite.getGeoHash());
        assertEquals("uid-7", favorite.userId);

        // Tapping the row on Profile removes it everywhere.
        profile.recyclerView.getChildAt(0).performClick();
        TestSupport.waitFor(() -> profile.emptyViewFavorites.getVisibility() == View.VISIBLE && rows(profile) == 0
                && !search.cityItem.favoriteCheck.isChecked() && query(db -> db.favoriteDao().getFavorites()).isEmpty());

        // Favorite it again, so the logout has a favorite to clear.
        search.cityItem.favoriteArea.performClick();
        TestSupport.waitFor(() -> query(db -> db.favoriteDao().getFavorites()).size() == 1);
        // Logout is checked only after a favorite exists again, so the empty table afterwards
        // proves the logout cleared it rather than being empty all along.
        profile.logout.performClick();
        TestSupport.waitFor(() -> shown() instanceof LoginFragment);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(query(db -> db.userDao().getUser()));
        assertTrue(query(db -> db.favoriteDao().getFavorites()).isEmpty());
    }

    @Test
    public void failedSignInWithCode1ShowsTheNetworkErrorSnackbar() {
        // RESULT_CANCELED with an error intent holding code 1 is what IdpResponse.fromResultIntent
        // turns into a FirebaseUiException whose getErrorCode() is 1; the test expects that code
        // to be shown as network_error.
        Intent request = clickLogin();
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, com.firebase.ui.auth.IdpResponse.errorIntent(1));
        // The snackbar's text view exists only once the snackbar is shown, so the test polls for
        // it before reading it.
        TestSupport.waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.network_error), text.getText().toString());
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void cloudFavoritesReachProfileAndTableOnlyWhileTheActivityIsStarted() {
        ProfileBinding profile = signIn("uid-8", "Grace");
        settle(); // lets the profile's own reload of the stored favorites finish first
        DatabaseReference cloud = UserRepository.getFavoritesReference("uid-8");
        // Another device writes a favorite.
        cloud.child("u33dc").setValue(new Favorite("u33dc", "Berlin, Berlin, Germany", "Berlin", ""));
        // The database calls its listeners during setValue itself, so this wait covers only the
        // app's follow-up work: the list row and the Room insert.
        TestSupport.waitFor(() -> rows(profile) == 1 && query(db -> db.favoriteDao().getFavorites()).size() == 1);
        assertEquals("uid-8", query(db -> db.favoriteDao().getFavorites()).get(0).userId);

        // Once the activity is paused and stopped, the next write must reach neither the view
        // model nor, after settle, the table.
        controller.pause().stop();
        cloud.child("u0m71").setValue(new Favorite("u0m71", "Bern, Bern, Switzerland", "Bern", ""));
        // Checked before settle: listeners are called during setValue, so a listener still
        // registered would already have changed the view model's list from 1 city.
        assertEquals(1, viewModel().getCities().getValue().size());
        settle();
        List<Favorite> stored = query(db -> db.favoriteDao().getFavorites());
        assertEquals(1, stored.size());
        assertEquals("u33dc", stored.get(0).getGeoHash());
    }

    @Test
    public void afterLogoutTheOldPathIsLeftAndTheNextUsersPathIsListenedTo() {
        // Logout follows right after sign-in; writing to uid-a's path afterwards then shows
        // whether any listener is still attached there.
        signIn("uid-a", "Ann").logout.performClick();
        TestSupport.waitFor(() -> shown() instanceof LoginFragment);
        UserRepository.getFavoritesReference("uid-a").child("x1").setValue(new Favorite("x1", "X, X", "X", ""));
        // Empty rather than 1: the view model must have stopped listening to uid-a's path at
        // logout.
        assertTrue(viewModel().getCities().getValue().isEmpty());

        ProfileBinding profile = signIn("uid-b", "Bob");
        settle();
        UserRepository.getFavoritesReference("uid-b").child("y1").setValue(new Favorite("y1", "Y, Y", "Y", ""));
        TestSupport.waitFor(() -> rows(profile) == 1 && query(db -> db.favoriteDao().getFavorites()).size() == 1);
        // The row carries uid-b, so the listener moved to the new user's path instead of staying
        // on the old one.
        assertEquals("uid-b", query(db -> db.favoriteDao().getFavorites()).get(0).userId);
    }

    @Test
    public void afterTheActivityIsRecreatedSignInStillShowsTheProfile() {
        TestSupport.waitFor(() -> shown() instanceof LoginFragment);
        // recreate() destroys and rebuilds the activity; the field is replaced because every
        // helper below looks fragments up through it.
        activity = controller.recreate().get();
        // This passes only if the rebuilt activity's Login page still starts the sign-in request
        // and handles its result.
        signIn("uid-r", "Rita");
    }

    private UserViewModel viewModel() {
        // Scoped to the activity with the User tab's factory, so this returns the activity-scoped
        // UserViewModel already created there, if any, rather than a fresh one.
        return ViewModelProviders.of(activity, userTab().viewModelFactory).get(UserViewModel.class);
    }

    private UserTabFragment userTab() {
        return (UserTabFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
    }

    private Fragment shown() {
        // The User tab swaps Login and User fragments in its own child container; this is
        // whichever one is there now, or null before the first is added.
        return userTab().getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Taps the login button and answers the sign-in request it started, as the provider would.
     */
    private Intent clickLogin() {
        // Waits because the container may still be empty right after the activity starts or is
        // recreated.
        TestSupport.waitFor(() -> shown() instanceof LoginFragment);
        // The sign-in button passes on the clicks of the button it wraps.
        ViewGroup button = shown().getView().findViewById(R.id.login);
        button.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching anything, so the caller can
        // answer it later with receiveResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.firebase.ui.auth.SIGN_IN", request.getAction());
        return request;
    }

    private ProfileBinding signIn(String uid, String name) {
        Intent request = clickLogin();
        // Signing in first means the current user is already set when the result reaches the
        // activity; data is null, so IdpResponse.fromResultIntent yields null.
        FirebaseAuth.getInstance().signIn(new FirebaseUser(uid, name, uid + "@example.com", null, null, false));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // Done only when the profile shows this user's name, which also rules out a profile still
        // showing an earlier user.
        TestSupport.waitFor(() -> profile() != null && name.equals(profile().displayName.getText().toString()));
        return profile();
    }

    private ProfileBinding profile() {
        // Null while the container still holds the Login page.
        if (!(shown() instanceof UserFragment)) {
            return null;
        }
        // The profile is one of UserFragment's child pages; only a page that has a view also has a
        // binding to read.
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            if (page instanceof ProfileFragment && page.getView() != null) {
                ProfileBinding binding = DataBindingUtil.getBinding(page.getView());
                // Flushes pending data-binding updates so values read right after are current
                // instead of waiting for the next frame.
                binding.executePendingBindings();
                return binding;
            }
        }
        return null;
    }

    /**
     * The rows the favorites list shows after a layout pass.
     */
    private static int rows(ProfileBinding profile) {
        RecyclerView list = profile.recyclerView;
        // An exact 1080 by 1920 pass makes the RecyclerView lay out its rows now; without it the
        // child count could still match the data from before the last change.
        list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's binding is flushed so its TextView holds the bound name before the caller
            // reads it.
            DataBindingUtil.getBinding(list.getChildAt(i)).executePendingBindings();
        }
        // A list that is not visible counts as 0 rows even if old children remain, as when the
        // empty view replaces it.
        return list.getVisibility() == View.VISIBLE ? list.getChildCount() : 0;
    }

    /**
     * Runs a query on a background thread, as Room refuses the main thread.
     */
    private static <T> T query(Function<WonderAndWanderDatabase, T> query) {
        WonderAndWanderDatabase database = WonderAndWanderDatabase.getInstance(RuntimeEnvironment.getApplication());
        // A fresh single-thread executor per query: the caller blocks on get(), and finally shuts
        // the thread down even when the query throws.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(() -> query.apply(database)).get();
        } catch (Exception e) {
            // Any failure in the query, interruption included, fails the test as an AssertionError
            // carrying the cause.
            throw new AssertionError(e);
        } finally {
            thread.shutdown();
        }
    }

    /**
     * Gives disk work that a wrong delivery would have queued the time to land.
     */
    private static void settle() {
        // waitFor gets a condition that turns true only after 300 ms, so the pause runs through
        // TestSupport's polling rather than a plain sleep.
        long end = System.currentTimeMillis() + 300;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }
}
