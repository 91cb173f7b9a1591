/*
 * Reads a verification token for the current consumer from /consumers/me/verificationtoken into a
 * VerificationToken. The constructor argument is sent as the numericToken query parameter.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.VerificationToken;

import com.ContentTypes;
import com.ObjectRequest;

public class VerificationTokenGetRequest extends ObjectRequest<VerificationToken> {

    public VerificationTokenGetRequest(boolean numericToken) {
        super(0, ContentTypes.ContentType.CONSUMER, "/consumers/me/verificationtoken", VerificationToken.class);
        addQueryParam("numericToken", Boolean.valueOf(numericToken));
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
