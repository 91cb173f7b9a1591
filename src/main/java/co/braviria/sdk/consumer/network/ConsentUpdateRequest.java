/*
 * Builds an authenticated request to the same /consumers/consent path as the read. It sends the
 * given ConsentStatus as the JSON body and parses the reply back into a ConsentStatus.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;

import com.ContentTypes;
import com.ObjectRequest;

public class ConsentUpdateRequest extends ObjectRequest<ConsentStatus> {

    public ConsentUpdateRequest(ConsentStatus consentStatus) {
        super(1, ContentTypes.ContentType.CONSUMER, "/consumers/consent", ConsentStatus.class);

        setBody(JsonSerializer2.toJson(consentStatus));
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
