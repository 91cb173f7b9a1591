/*
 * Describes an authenticated request that reads /consumers into a Consumer, passing an extra true
 * flag through to ObjectRequest unchanged.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;

import com.ContentTypes;
import com.ObjectRequest;

public class ConsumerGetRequest extends ObjectRequest<Consumer> {

    public ConsumerGetRequest() {
        super(0, ContentTypes.ContentType.CONSUMER, "/consumers", Consumer.class, true);
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
