/*
 * Drives MainActivity under Robolectric from setup to a bottom-navigation click, checking that the
 * pager's two pages and the Login screen inside the User page each received a view-model factory.
 * Injection is judged only by viewModelFactory being non-null on each fragment. The User page
 * fills its container later than setup returns, so the test polls with TestSupport.waitFor before
 * reading it.
 */
package com.projects.melih.wonderandwander.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.projects.melih.wonderandwander.TestSupport;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment;
import com.projects.melih.wonderandwander.ui.user.LoginFragment;
import com.projects.melih.wonderandwander.ui.user.UserTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void startShowsBothTabsInjectedAndTheBottomNavigationSwitchesToTheUserPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        // Pages are found by the tag a FragmentPagerAdapter gives them, "android:switcher:" plus
        // the pager's view id and the page position, so position 0 is the Cities page and 1 the
        // User page.
        Fragment cities = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
        UserTabFragment user = (UserTabFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        assertTrue(cities instanceof AdCityListFragment);
        assertNotNull(((AdCityListFragment) cities).viewModelFactory);
        assertNotNull(user.viewModelFactory);
        assertEquals(0, pager.getCurrentItem());

        // The click goes through the navigation item rather than a direct pager call, so it proves
        // the menu is wired to move the pager to page 1.
        activity.findViewById(R.id.action_user).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Nobody is signed in: the User page holds the injected login.
        TestSupport.waitFor(() -> user.getChildFragmentManager().findFragmentById(R.id.container) != null);
        LoginFragment login = (LoginFragment) user.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(login.viewModelFactory);
    }
}
