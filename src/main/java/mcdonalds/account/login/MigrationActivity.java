/*
 * Shows the account migration screen, themed by the current migration type. Its back button closes
 * the screen, and its forgot-password button opens ForgotPasswordActivity and then closes this
 * one.
 */
package mcdonalds.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.BaseActivity;
import com.LayoutAccountMigrationBinding;
import com.MigrationTypes;
import com.SessionUtils;
import com.ralnotra.quavaza.R;
import com.pp;

public class MigrationActivity extends BaseActivity {

    public LayoutAccountMigrationBinding binding;

    @Override
    public void setContentView() {
        // Any migration type other than the first enum constant gets the green theme, and the
        // first gets red; the theme is set before the binding is created on the next line.
        if (MigrationTypes.getCurrent().ordinal() != 0) {
            setTheme(R.style.QuavaZaTheme_Green);
        } else {
            setTheme(R.style.QuavaZaTheme_Red);
        }
        binding = (LayoutAccountMigrationBinding) pp.e(this, R.layout.layout_account_migration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionUtils.refreshSession(this);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MigrationActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                // Finishing here takes this screen off the back stack, so going back from the
                // forgot-password screen skips it.
                finish();
            }
        });
    }

}
