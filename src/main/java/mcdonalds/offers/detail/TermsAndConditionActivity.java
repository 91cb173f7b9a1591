/*
 * Places a TermsAndConditionFragment in the activity's container and passes it the intent extras
 * as arguments. The screen title is set from a string resource each time the activity resumes.
 */
package mcdonalds.offers.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.BaseActivity;
import com.Kh;
import com.OffersStrings;
import com.TermsAndConditionFragment;
import com.lh;

public class TermsAndConditionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Kh transaction = getSupportFragmentManager().a();
        Fragment fragment = new TermsAndConditionFragment();
        fragment.setArguments(getIntent().getExtras());
        ((lh) transaction).a(getContainerResource(), fragment, null);
        transaction.a();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the title here rather than in onCreate reapplies it every time the activity
        // returns to the foreground.
        setTitle(getString(OffersStrings.gmal_terms_and_condition_view_title));
    }
}
