/*
 * Builds an authenticated POST that activates one offer on a loyalty card instance, putting the
 * instance ID into the request path and the offer ID into the body.
 */
package co.braviria.sdk.content.loyaltycard.network;

import com.ContentTypes;
import com.android.volley.Request;

public class LoyaltyCardOfferActivateRequest extends ContentTypes<Void> {

	public LoyaltyCardOfferActivateRequest(String cardInstanceId, int offerId)
	{
        super(Request.Method.POST, ContentTypes.ContentType.CONSUMER,
				String.format("/consumers/loyaltyCardInstances/%s/offeractivation", cardInstanceId));

        addBodyParam("offerId", offerId);
	}
	
	@Override
    public final boolean requiresAuthentication() {
        return true;
    }
}
