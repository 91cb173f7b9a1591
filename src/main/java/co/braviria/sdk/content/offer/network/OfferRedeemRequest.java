/*
 * Builds an authenticated request to the consumers redeemed-offers path, carrying the offer id,
 * gift id and offer-instance id as parameters and mapping the reply to a RedeemedOffer.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.RedeemedOffer;

import com.BasePostRequest;
import com.ContentTypes;

public class OfferRedeemRequest extends BasePostRequest<RedeemedOffer> {

    public OfferRedeemRequest(int offerId, String giftId, String offerInstanceUniqueId) {
        super(
                1, // POST
                ContentTypes.ContentType.CONSUMER,
                "/consumers/redeemedOffers",
                RedeemedOffer.class
        );
        // These parameter names are what the endpoint receives, so renaming one changes the
        // request itself.
        addParam("offerId", offerId);
        addParam("giftId", giftId);
        addParam("offerInstanceUniqueId", offerInstanceUniqueId);
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
