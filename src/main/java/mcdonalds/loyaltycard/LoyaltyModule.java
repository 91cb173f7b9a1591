/*
 * Registers one matcher for two loyalty deep-link paths and turns a matched URL into a navigation
 * target. A URL with a loyaltyid query parameter opens LoyaltyCardDetailActivity carrying that
 * value. Any other URL shows LoyaltyCardListFragment.
 */
package mcdonalds.loyaltycard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.DeepLinkPaths;
import com.LoyaltyCardListFragment;

import mcdonalds.dataprovider.general.module.Module;
import mcdonalds.dataprovider.general.module.ModuleBase;
import mcdonalds.dataprovider.general.module.NavPoint;
import mcdonalds.loyaltycard.detail.LoyaltyCardDetailActivity;

public class LoyaltyModule extends ModuleBase {

    public Context mContext;

    public LoyaltyModule(final Context context) {
        super(context);
        mContext = context;

        LoyaltyNavigationMatcher matcher = new LoyaltyNavigationMatcher();
        registerNavigation(DeepLinkPaths.getPath(DeepLinkPaths.Path.LOYALTY_PUNCH_CARD_PATH), matcher);
        registerNavigation(DeepLinkPaths.getPath(DeepLinkPaths.Path.LOYALTY_PUNCH_CARD_DETAIL_PATH), matcher);
    }

    private class LoyaltyNavigationMatcher implements Module.NavigationMatchCallback {

        @Override
        public NavPoint onMatch(String url) {
            NavPoint point;

            // The whole URL is lowercased, so the parameter name matches in any case and the id
            // value is lowercased too. For example, ?loyaltyId=AB12 yields the extra "ab12".
            Uri matchedUri = Uri.parse(url.toLowerCase());
            if (matchedUri != null) {
                String nonce = matchedUri.getQueryParameter("loyaltyid");
                if (nonce != null) {

                    Intent intent = new Intent(mContext, LoyaltyCardDetailActivity.class);
                    // The detail activity passes its intent extras to its fragment as arguments,
                    // so this value arrives there under this key.
                    intent.putExtra("loyaltycardid", nonce);

                    point = new NavPoint(intent);
                    return point;
                }
            }

            point = new NavPoint(new LoyaltyCardListFragment());
            return point;
        }
    }
}
