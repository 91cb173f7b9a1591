/*
 * Hosts a PreRegistrationFragment in terms-update mode so the user can accept updated terms. When
 * the fragment reports the user model, the activity shows a loader and sends the terms update
 * through AccountService. On success it closes, and on failure it shows an error dialog. Leaving
 * by back or by the home button first refetches the account, and the default back handling runs
 * only once the service answers.
 */
package mcdonalds.account.tnc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;

import com.AccountService;
import com.BaseActivity;
import com.FragmentTransactionHelper;
import com.LoaderUtils;
import com.PreRegistrationFragment;
import com.ServiceCallback;
import com.ServiceLocator;
import com.Strings;
import com.ralnotra.quavaza.R;

import mcdonalds.dataprovider.account.model.AccountModelWrapper;
import mcdonalds.dataprovider.account.model.RegisterUserModel;
import mcdonalds.dataprovider.errorhandler.McDException;

public class TermsAndConditionUpdateActivity extends BaseActivity implements PreRegistrationFragment.Listener {

    @Override
    public void onBackPressed() {
        // The default back handling runs in both callbacks, so the screen closes whether or not
        // the account fetch succeeds, but only after the service answers.
        ServiceLocator.getService(AccountService.class).fetchAccount(new ServiceCallback.Listener<AccountModelWrapper, McDException>() {
            @Override
            public void onSuccess(AccountModelWrapper responseData) {
                TermsAndConditionUpdateActivity.super.onBackPressed();
            }

            @Override
            public void onError(McDException error, String errorMetadata) {
                TermsAndConditionUpdateActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransactionHelper fragmentTransaction = new FragmentTransactionHelper(fragmentManager);
        PreRegistrationFragment preRegistrationFragment = new PreRegistrationFragment();
        // Marks the fragment as a terms update, unlike RegisterActivity, which sets this flag to
        // false; the intent extras are passed on as the fragment's arguments.
        preRegistrationFragment.isTermsUpdate = true;
        preRegistrationFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(getContainerResource(), preRegistrationFragment);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.gmal_account_tnc_update_view_title));
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.quavaza_analytic_screen_account_terms_and_condition_update);
    }

    @Override
    public void onRegisterUser(RegisterUserModel userModel) {
        // The loader is hidden in both callbacks, so it stays up until the service answers.
        LoaderUtils.showLoader(this, getString(R.string.gmal_android_loader_loading));

        AccountService accountService = ServiceLocator.getService(AccountService.class);
        accountService.updateTermsAndConditions(userModel, new ServiceCallback.Listener<AccountModelWrapper, McDException>() {

            @Override
            public void onSuccess(AccountModelWrapper responseData) {
                LoaderUtils.hideLoader();
                finish();
            }

            @Override
            public void onError(McDException error, String errorMetadata) {
                LoaderUtils.hideLoader();
                // Skips the dialog when the activity is already finishing, since the answer can
                // arrive after the user has left.
                if (!isFinishing()) {
                    // An error kind whose ordinal is 1 gets the offline text; every other kind
                    // gets the general text.
                    String errorMessage = error.getError().ordinal() == 1 ?
                            getString(R.string.gmal_error_offline_body) : getString(R.string.gmal_error_general_body);
                    // The error code from McDException.getCode is appended after the chosen text,
                    // using the separator passed to Strings.withSuffix.
                    StringBuilder message = Strings.withSuffix(errorMessage, "\n\n").append(error.getCode(getApplicationContext(), true));
                    new AlertDialog.Builder(TermsAndConditionUpdateActivity.this)
                            .setMessage(message.toString())
                            .setPositiveButton(getString(R.string.gmal_android_error_close_button), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create()
                            .show();
                }
            }
        });
    }
}
