/*
 * Fetches loyalty cards by wrapping the search criteria in a LoyaltyCardsGetRequest and handing it
 * to RequestExecutor along with the caller's callback, which receives the resulting list.
 */
package co.braviria.sdk.content.loyaltycard;

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCard;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardSearchCriteria;
import co.braviria.sdk.content.loyaltycard.network.LoyaltyCardsGetRequest;

import com.RequestExecutor;
import com.ResponseCallbacks;

import java.util.List;

public class LoyaltyCardsManager implements ILoyaltyCardsManager {
    public void getLoyaltyCards(LoyaltyCardSearchCriteria criteria, ResponseCallbacks.InitCallback<List<LoyaltyCard>> callback) {
        RequestExecutor.execute(new LoyaltyCardsGetRequest(criteria), callback);
    }
}
