package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;

import com.BaseGetRequest;
import com.ContentTypes;

/**
 * Represents an HTTP GET request for an array of {@link LoyaltyCard}.
 *
 */
public class LoyaltyCardsGetRequest extends BaseGetRequest<LoyaltyCard[]> {

    /**
     * Creates a new HTTP GET request that will be used to get loyalty cards.
     *
     * @param criteria The specified criteria for matching loyalty cards. Can be null, in which case no filters are added.
     */
    public LoyaltyCardsGetRequest(LoyaltyCardSearchCriteria criteria) {
        // Uses the OFFER content type, unlike the other loyalty card requests, which use CONSUMER.
        super(ContentTypes.ContentType.OFFER, "/loyaltycards", LoyaltyCard[].class);

        if (criteria == null) {
            return;
        }

        // Once criteria is given, both filters are added even if a getter returns null.
        addQueryParam("merchantId", criteria.getMerchantId());
        addQueryParam("tagExpression", criteria.getTagsFilterExpression());
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }
}
