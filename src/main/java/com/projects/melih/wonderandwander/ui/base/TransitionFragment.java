package com.projects.melih.wonderandwander.ui.base;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment that shows child fragments in one of its containers.
 */
public abstract class TransitionFragment extends BaseFragment {

    /**
     * Replaces whatever the container holds with the given fragment.
     */
    protected void show(@IdRes int containerId, BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
