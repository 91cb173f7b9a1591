/*
 * Hosts the registration flow in one fragment container and picks the first fragment on creation.
 * An intent that asks for email verification gets the email-verification fragment, a remote flag
 * gets the pre-registration fragment, and otherwise the register-user form is shown. When the
 * pre-registration fragment reports a user model through its listener, the form replaces it. While
 * the email-verification fragment is shown, back presses and the toolbar home button are routed to
 * it.
 */
package mcdonalds.account.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.BaseActivity;
import com.CancelClickListener;
import com.EmailVerifyFragment;
import com.FragmentTransactionHelper;
import com.LogoutClickListener;
import com.PreRegistrationFragment;
import com.RegisterUserFragment;
import com.RemoteConfig;
import com.ralnotra.quavaza.R;

import mcdonalds.dataprovider.account.model.RegisterUserModel;

public class RegisterActivity extends BaseActivity implements PreRegistrationFragment.Listener {

    /**
     * Intent extra keys written by createEmailVerifyIntent and read by onCreate; they must match
     * for the verify flow to be detected.
     */
    private static final String BUNDLE_FLOW = "bundle_email_verify_flow";
    private static final String BUNDLE_EMAIL = "bundle_email";

    public static Intent createEmailVerifyIntent(Context context, String email) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(BUNDLE_FLOW, true);
        intent.putExtra(BUNDLE_EMAIL, email);
        return intent;
    }

    /**
     * Builds a transaction on the support fragment manager that replaces the container's content
     * with the given fragment, then commits it.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransactionHelper fragmentTransaction = new FragmentTransactionHelper(fragmentManager);
        fragmentTransaction.replace(getContainerResource(), fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment displayedFragment = getDisplayedFragment();
        // Only the email-verification fragment changes back handling; with any other fragment, or
        // none, the default back handling runs.
        if (displayedFragment != null && displayedFragment instanceof EmailVerifyFragment) {
            EmailVerifyFragment emailVerifyFragment = (EmailVerifyFragment) displayedFragment;
            // When the fragment's state asks to log out on back, the user must confirm in a dialog
            // instead of leaving at once; the logout listener receives the fragment itself.
            if (emailVerifyFragment.state.logoutOnBack) {
                new AlertDialog.Builder(emailVerifyFragment.getActivity())
                        .setMessage(emailVerifyFragment.getString(R.string.gmal_account_email_verify_logout_dialog_message))
                        .setPositiveButton(emailVerifyFragment.getString(R.string.gmal_account_setting_button_logout), new LogoutClickListener(emailVerifyFragment))
                        .setNegativeButton(emailVerifyFragment.getString(R.string.gmal_account_setting_button_cancel), CancelClickListener.INSTANCE)
                        .create()
                        .show();
            } else {
                emailVerifyFragment.handleBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The verify-flow extra takes precedence over the remote flag, and a missing intent falls
        // through to the flag check.
        if (getIntent() != null && getIntent().getBooleanExtra(BUNDLE_FLOW, false)) {
            String email = getIntent().getStringExtra(BUNDLE_EMAIL);
            EmailVerifyFragment emailVerifyFragment = new EmailVerifyFragment();
            // The email comes straight from the extra and is null if the caller did not set it.
            emailVerifyFragment.email = email;
            emailVerifyFragment.state.isVerifyFlow = true;
            showFragment(emailVerifyFragment);
        } else if (RemoteConfig.getInstance().getFlag("account.showPreregistrationView")) {
            setTitle(getString(R.string.gmal_account_register_view_title));
            PreRegistrationFragment fragment = new PreRegistrationFragment();
            fragment.isTermsUpdate = false;
            showFragment(fragment);
        } else {
            RegisterUserModel userModel = new RegisterUserModel();
            RegisterUserFragment fragment = new RegisterUserFragment();
            fragment.userModel = userModel;
            showFragment(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button goes through onBackPressed, so it gets the same logout
        // confirmation as the hardware back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.quavaza_analytic_screen_account_pre_reg);
    }

    /**
     * Called by PreRegistrationFragment through its listener; the received model is handed to a
     * fresh register form that replaces the pre-registration fragment.
     */
    @Override
    public void onRegisterUser(RegisterUserModel userModel) {
        RegisterUserFragment fragment = new RegisterUserFragment();
        fragment.userModel = userModel;
        showFragment(fragment);
    }
}
