/*
 * Base for the app's injected fragments. onAttach saves the attaching context in a field for
 * subclasses to use when building toasts, dialogs and intents. Two helpers show a long Snackbar
 * anchored to a given view or a short Toast from a string resource id.
 */
package com.projects.melih.wonderandwander.ui.base;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Toast;

import dagger.android.support.DaggerFragment;

/**
 * Injected on attach; keeps the context it is attached to and shows short messages.
 */
public abstract class BaseFragment extends DaggerFragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void showSnackbar(View view, @StringRes int messageId) {
        Snackbar.make(view, messageId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Relies on the context set in onAttach; until then the field is still null.
     */
    protected void showToast(@StringRes int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }
}
