/*
 * Registers deep-link routes for the offer list path and the offer detail path, and one matcher
 * handles both. The matcher reads the "offerid" query parameter from the matched link. When the
 * parameter is present, it builds a NavPoint that starts OfferDetailActivity with that id as an
 * extra. Otherwise it yields a NavPoint wrapping a new OfferListFragment. The context is kept so
 * the matcher can build the intent.
 */
package mcdonalds.offers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.NavigationPaths;
import com.OfferListFragment;

import java.util.Locale;

import mcdonalds.dataprovider.general.module.Module;
import mcdonalds.dataprovider.general.module.ModuleBase;
import mcdonalds.dataprovider.general.module.NavPoint;
import mcdonalds.offers.detail.OfferDetailActivity;

/**
 * Module for navigating to offer activities from deep link
 */
public class OffersModule extends ModuleBase {

    public Context mContext;

    public OffersModule(Context context) {
        super(context);
        mContext = context;

        // One matcher instance serves both registered paths, so routing depends on the query
        // string, not on which path matched.
        NavigationMatcher navigationMatcher= new NavigationMatcher();

        registerNavigation(NavigationPaths.get(NavigationPaths.Key.OFFER_LIST_PATH), navigationMatcher);
        registerNavigation(NavigationPaths.get(NavigationPaths.Key.OFFER_DETAIL_PATH), navigationMatcher);
    }

    private class NavigationMatcher implements Module.NavigationMatchCallback {
        @Override
        public NavPoint onMatch(String path) {
            // Lowercasing the whole link lets "offerId" or "OFFERID" match the lookup below, but
            // it also lowercases the id value itself; for example, "?offerId=AB12" yields "ab12".
            Uri url = Uri.parse(path.toLowerCase(Locale.ROOT));
            if (url != null) {
                String offerId = url.getQueryParameter("offerid");
                if (offerId != null) {
                    Intent intent = new Intent(mContext, OfferDetailActivity.class);
                    // OfferDetailActivity passes these extras on to its detail fragment as
                    // arguments.
                    intent.putExtra("offerid", offerId);
                    return new NavPoint(intent);
                }
                return new NavPoint(new OfferListFragment());
            }

            return new NavPoint(new OfferListFragment());
        }
    }
}
