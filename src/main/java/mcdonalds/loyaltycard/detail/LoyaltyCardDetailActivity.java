/*
 * Hosts LoyaltyCardDetailFragment, passing the launching intent's extras to it as arguments.
 */
package mcdonalds.loyaltycard.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.FragmentContainerActivity;
import com.Kh;
import com.LoyaltyCardDetailFragment;
import com.lh;

public class LoyaltyCardDetailActivity extends FragmentContainerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Kh ft = getSupportFragmentManager().a();
        Fragment loyaltyCardDetailFragment = new LoyaltyCardDetailFragment();
        // getExtras() returns null when the intent carries no extras, and the fragment then
        // receives null arguments.
        loyaltyCardDetailFragment.setArguments(getIntent().getExtras());
        ((lh) ft).a(getContainerResource(), loyaltyCardDetailFragment, null);
        ft.a();
    }
}
