/*
 * Shows the forgot-password screen by placing a ForgotPasswordFragment into the activity's
 * container when the activity is created.
 */
package mcdonalds.account.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.BaseActivity;
import com.FragmentTransactionHelper;
import com.ForgotPasswordFragment;

public class ForgotPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransactionHelper fragmentTransaction = new FragmentTransactionHelper(fragmentManager);
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        // The launching intent's extras become the fragment's arguments, so whatever the caller
        // put in the intent reaches the fragment.
        forgotPasswordFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.replace(getContainerResource(), forgotPasswordFragment);
        fragmentTransaction.commit();
    }
}
