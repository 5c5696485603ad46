/*
 * Hosts the two top-level tabs. A FragmentPagerAdapter supplies the Cities page at position 0 and
 * the User page at position 1. The bottom navigation's selection listener moves the pager to the
 * matching position, so the menu item ids and the two position constants must stay in step.
 */
package com.projects.melih.wonderandwander.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.projects.melih.wonderandwander.databinding.MainBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.ui.cities.AdCityListFragment;
import com.projects.melih.wonderandwander.ui.user.UserTabFragment;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * The start of the app: the Cities and User tabs in a pager, switched by the bottom navigation.
 */
public class MainActivity extends DaggerAppCompatActivity {

    /**
     * Pager positions, shared by the navigation listener and TabsAdapter.getItem.
     */
    private static final int CITIES = 0;
    private static final int USER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // Any item other than action_user maps to the Cities page.
            binding.viewPager.setCurrentItem(item.getItemId() == R.id.action_user ? USER : CITIES);
            // Returning true marks the tapped item as selected.
            return true;
        });
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that position
     * yet, so newInstance runs at most once per page while they are kept.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than USER, including 0, yields the Cities fragment.
            return position == USER ? UserTabFragment.newInstance() : AdCityListFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Must match the number of position constants above.
            return 2;
        }
    }
}
