/*
 * Hosts the offer detail screen and blocks screen capture unless the configuration flag
 * "offers.allowScreenRecording" is true. It picks one of two detail fragments from the ordinal of
 * the current OfferViewType. It hands that fragment the intent extras as its arguments, such as
 * the "offerid" put there by OffersModule.
 */
package mcdonalds.offers.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.BaseSecureActivity;
import com.ConfigurationManager;
import com.DefaultOfferDetailFragment;
import com.Kh;
import com.OfferDetailFragment;
import com.OfferViewType;
import com.lh;

public class OfferDetailActivity extends BaseSecureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ConfigurationManager.getInstance().getBooleanForKey("offers.allowScreenRecording")) {
            setSecureFlag();
        }
        Kh transaction = getSupportFragmentManager().a();
        Fragment fragment;
        int offerType = OfferViewType.getCurrent().ordinal();
        // Ordinals 0, 2 and 3 get OfferDetailFragment; any other ordinal, such as 1, falls back to
        // DefaultOfferDetailFragment.
        if (offerType == 0 || offerType == 2 || offerType == 3) {
            fragment = new OfferDetailFragment();
        } else {
            fragment = new DefaultOfferDetailFragment();
        }
        fragment.setArguments(getIntent().getExtras());
        ((lh) transaction).a(getContainerResource(), fragment, null);
        transaction.a();
    }
}
