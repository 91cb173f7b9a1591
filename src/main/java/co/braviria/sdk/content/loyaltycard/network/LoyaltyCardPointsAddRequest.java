package co.braviria.sdk.content.loyaltycard.network;

import co.braviria.sdk.content.loyaltycard.model.AddPointsInfo;
import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardPoints;
import co.braviria.sdk.content.loyaltycard.model.PointsCreationSummary;
import co.braviria.sdk.network.error.ServerApiException;

import com.BaseJsonRequest;
import com.ContentTypes;
import com.HttpStatusCode;
import com.NetworkResponse;
import com.ParseResult;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Represents an HTTP POST request for adding points to a loyalty card.
 *
 */
public class LoyaltyCardPointsAddRequest extends BaseJsonRequest<LoyaltyCardPoints> {

    /**
     * Creates a new HTTP POST request for adding points to a loyalty card.
     *
     * @param info The {@link AddPointsInfo} sent as the request body
     */
    public LoyaltyCardPointsAddRequest(AddPointsInfo info) {
        super(Request.Method.POST, ContentTypes.ContentType.CONSUMER, "/consumers/points",
                LoyaltyCardPoints.class);

        setBody(JsonUtils.toJson(info));
    }

    @Override
    public ParseResult<LoyaltyCardPoints> parseNetworkResponse(NetworkResponse response) {
        // The loop below reads result directly, so a parent parse without a result is returned
        // as is.
        ParseResult<LoyaltyCardPoints> parsedResponse = super.parseNetworkResponse(response);
        if (parsedResponse.result == null) {
            return parsedResponse;
        }

        // A single summary with code 2 replaces the whole result with a CONFLICT error, even when
        // other summaries in the same response succeeded.
        for (PointsCreationSummary summary : parsedResponse.result.getPointCreationSummary()) {

            // An outcome code of 2 is reported as a conflict error
            if (summary.getOutcomeCode() == 2) {
                VolleyError error = new VolleyError(new ServerApiException(HttpStatusCode.CONFLICT,
                        summary.getOutcomeDescription()));
                parsedResponse = new ParseResult<>(error);
                // Stopping at the first match means only that summary's description reaches the
                // caller.
                break;
            }
        }

        return parsedResponse;
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }
}
