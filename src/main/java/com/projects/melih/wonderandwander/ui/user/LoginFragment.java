/*
 * Offers sign-in through FirebaseUI's sign-in screen, with Google as the only provider. Tapping
 * the login button starts that screen for a result. onActivityResult then passes the signed-in
 * Firebase user to the UserViewModel shared with the activity, or shows a network error snackbar
 * for error code 1.
 */
package com.projects.melih.wonderandwander.ui.user;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.projects.melih.wonderandwander.common.AppUtils;
import com.projects.melih.wonderandwander.databinding.LoginBinding;
import com.projects.melih.wonderandwander.free.R;
import com.projects.melih.wonderandwander.ui.base.BaseFragment;

import java.util.Collections;
import java.util.List;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Ties the sign-in result back to this fragment in onActivityResult; results with any other
     * request code are ignored there.
     */
    private static final int RC_SIGN_IN = 123;

    /**
     * Google is the only sign-in choice offered on the sign-in screen.
     */
    private final List<AuthUI.IdpConfig> providers = Collections.singletonList(
            new AuthUI.IdpConfig.GoogleBuilder().build()
    );
    public ViewModelProvider.Factory viewModelFactory;
    private UserViewModel viewModel;
    private LoginBinding binding;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_login,
                container,
                false);

        // Scoped to the activity, so this fragment shares one UserViewModel with the other user
        // screens built the same way. A login here updates the state those screens observe.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(UserViewModel.class);
        viewModel.getError().observe(this, error -> {

        });
        viewModel.getLoading().observe(this, loading -> {

        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                // Successfully signed in
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                // login saves the user through the repository and, on success, sets loggedIn to
                // true, which UserTabFragment watches in order to replace this screen with the
                // user tabs.
                viewModel.login(user);
            } else {
                // When the result carries no response, nothing is shown.
                IdpResponse response = IdpResponse.fromResultIntent(data);
                if (response != null) {
                    FirebaseUiException error = response.getError();
                    // A failed result with no error object maps to code 0. That case, code 2 and
                    // any other code show nothing; only code 1 shows the network error snackbar.
                    int errorCode = error == null ? 0 : error.getErrorCode();
                    switch (errorCode) {
                        case 1:
                            showSnackbar(binding.getRoot(), R.string.network_error);
                            break;
                        case 2:
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppUtils.disableViewTemporarily(v);
        switch (v.getId()) {
            case R.id.login:
                startActivityForResult(AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .build(), RC_SIGN_IN);
                break;
            default:
                break;
        }
    }
}
