/*
 * Builds an authenticated GET for a loyalty card's points transactions, optionally bounded by
 * start and end dates, and hands the caller only the transaction list rather than the wrapper the
 * response is parsed into. The wrapper class given to the parent constructor is what
 * deliverResponse later casts back to.
 */
package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.PointsTransactionList;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.BaseJsonRequest;
import com.ContentTypes;
import com.android.volley.Request;

import java.util.Date;

public class LoyaltyCardPointsGetRequest extends BaseJsonRequest {

	public LoyaltyCardPointsGetRequest(int loyaltyCardId, Date startDate, Date endDate)
	{
		super(Request.Method.GET, ContentTypes.ContentType.CONSUMER, "/consumers/pointsrequests",
				PointsTransactionList.class);

		addQueryParam("loyaltyCardId", loyaltyCardId);

		// A null date is left out of the query, so either bound can stay open.
		if (startDate != null) {
			addQueryParam("startDate", CrossReferencesManager.dateFormat().format(startDate));
		}
		
		if (endDate != null) {
			addQueryParam("endDate", CrossReferencesManager.dateFormat().format(endDate));
		}
	}
	
	@Override
    public final boolean requiresAuthentication() {
        return true;
    }

	// Delivers only the transactions of the parsed list
	@Override
	public final void deliverResponse(Object response)
	{
		PointsTransactionList list = (PointsTransactionList) response;
		callback.onSuccess(list.getPointsTransactions());
	}
}
