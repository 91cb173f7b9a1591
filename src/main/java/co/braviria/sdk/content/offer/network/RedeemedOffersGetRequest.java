/*
 * Builds an authenticated request to the same consumers redeemed-offers path that
 * OfferRedeemRequest uses, reading back a RedeemedOffer array whose only filter is whether offer
 * start and end dates are ignored.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.RedeemedOffer;
import co.braviria.sdk.content.offer.model.RedeemedOfferSearchCriteria;

import com.BaseGetRequest;
import com.ContentTypes;

public class RedeemedOffersGetRequest extends BaseGetRequest<RedeemedOffer[]> {

    public RedeemedOffersGetRequest(RedeemedOfferSearchCriteria redeemedOfferSearchCriteria) {
        super(
                ContentTypes.ContentType.CONSUMER,
                "/consumers/redeemedOffers",
                RedeemedOffer[].class
        );
        addParam("ignoreOfferStartEndDates", redeemedOfferSearchCriteria.isIgnoreStartEndDates());
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
