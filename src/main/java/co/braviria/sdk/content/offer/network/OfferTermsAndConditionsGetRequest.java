/*
 * Fetches an offer's terms and conditions from the offer content path, decodes the reply as an
 * array of TermsAndConditions, and hands the callback only the first entry's content text.
 */
package co.braviria.sdk.content.offer.network;

import com.ContentTypes;
import com.BasePostRequest;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class OfferTermsAndConditionsGetRequest extends BasePostRequest<OfferTermsAndConditionsGetRequest.TermsAndConditions[]> {

    public static class TermsAndConditions {
        @SuppressWarnings("unused")
        @SerializedName("offerId")
        private int mOfferId;

        @SuppressWarnings("unused")
        @SerializedName("content")
        private String mContent;

        public static String getContent(final TermsAndConditions termsAndConditions) {
            return termsAndConditions.mContent;
        }
    }

    public OfferTermsAndConditionsGetRequest(int offerId) {
        // Locale.US keeps the id in ASCII digits whatever the device locale, so offer 42 gives
        // /offers/42/termsAndConditions.
        super(
                0, // GET
                ContentTypes.ContentType.OFFER,
                String.format(Locale.US, "/offers/%d/termsAndConditions", offerId),
                TermsAndConditions[].class
        );
    }

    @Override
    public final void onResponse(Object response) {
        TermsAndConditions[] termsAndConditionses = (TermsAndConditions[]) response;
        // An empty array leaves content null, so onSuccess then receives null rather than failing;
        // entries after the first are ignored.
        String content = null;
        if (termsAndConditionses.length > 0) {
            content = TermsAndConditions.getContent(termsAndConditionses[0]);
        }
        mCallback.onSuccess(content);
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
