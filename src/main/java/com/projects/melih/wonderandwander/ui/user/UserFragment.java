/*
 * Hosts the signed-in screens as two tabs, profile at position 0 and compare at position 1, in a
 * ViewPager linked to a TabLayout. The pager adapter uses this fragment's child fragment manager,
 * so the pages are nested in this fragment. It creates a new fragment for a position whenever the
 * pager asks for one.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.projects.melih.wonderandwander.databinding.TabsBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;

public class UserFragment extends BaseFragment {

    private TabsBinding binding;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_user,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the pages children of this fragment, so they are
        // managed along with it.
        UserPagerAdapter pagerAdapter = new UserPagerAdapter(context, getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private static class UserPagerAdapter extends FragmentPagerAdapter {

        private static final int PROFILE = 0;
        private static final int COMPARE = 1;
        private final Context context;

        UserPagerAdapter(Context context, FragmentManager fragmentManager) {
            super(fragmentManager);
            // Keeps the application context so the adapter does not hold the activity; the context
            // is used only to read title strings.
            this.context = context.getApplicationContext();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that no page keeps its place after
            // notifyDataSetChanged, so every page is rebuilt then.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        @Override
        public int getCount() {
            // Must match the positions that createFragment and getPageTitle handle; any other
            // position gets a null fragment or title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int resId = 0;
            switch (position) {
                case PROFILE:
                    resId = R.string.profile_u;
                    break;
                case COMPARE:
                    resId = R.string.compare_u;
                    break;
                default:
                    return null;
            }

            return context.getString(resId);
        }

        public BaseFragment createFragment(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case PROFILE:
                    fragment = ProfileFragment.newInstance();
                    break;
                case COMPARE:
                    fragment = CompareFragment.newInstance();
                    break;
            }

            return fragment;
        }
    }
}
