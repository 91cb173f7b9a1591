/*
 * Describes an authenticated request that reads the consumer's consent state from
 * /consumers/consent and has the reply parsed into a ConsentStatus.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.ConsentStatus;

import com.ContentTypes;
import com.ObjectRequest;

public class ConsentGetRequest extends ObjectRequest<ConsentStatus> {

    public ConsentGetRequest() {
        super(0, ContentTypes.ContentType.CONSUMER, "/consumers/consent", ConsentStatus.class);
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
