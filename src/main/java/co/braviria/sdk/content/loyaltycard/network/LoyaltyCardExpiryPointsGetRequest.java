package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiryPoints;

import com.BaseGetRequest;
import com.ContentTypes;

/**
 * Represents an HTTP GET request for an array of {@link LoyaltyCardExpiryPoints}.
 *
 */
public class LoyaltyCardExpiryPointsGetRequest extends BaseGetRequest<LoyaltyCardExpiryPoints[]> {

    /**
     * Creates a new HTTP GET request that will be used to retrieve the expiring points for a
     * specific loyalty card.
     *
     * @param loyaltyCardId ID of the loyalty card to load the expiring points for.
     * @param expiringWithinDays the number of days within which the points expire.
     */
    public LoyaltyCardExpiryPointsGetRequest(int loyaltyCardId, int expiringWithinDays) {
        // The int card ID is formatted into the path, so 42 gives
        // "/consumers/loyaltyCards/42/expiringPoints".
        super(ContentTypes.ContentType.CONSUMER, String.format("/consumers/loyaltyCards/%s/expiringPoints",
                        loyaltyCardId),
                LoyaltyCardExpiryPoints[].class);

        // expiringWithinDays is always sent; zero or negative values go to the server unchecked.
        addQueryParam("expiringWithinDays", expiringWithinDays);
    }

    @Override
    public final boolean requiresAuthentication() { return true; }
}
