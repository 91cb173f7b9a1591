/*
 * Sends the given Consumer as the JSON body of an authenticated request to /consumers. The body is
 * serialised with the shared dateOnlyGson instance, so Date fields take that instance's format.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.Consumer;
import co.braviria.sdk.util.GsonUtils;

import com.ContentTypes;

public class ConsumerUpdateRequest extends ContentTypes<Void> {

    public ConsumerUpdateRequest(Consumer consumer) {
        super(2, ContentTypes.ContentType.CONSUMER, "/consumers");
        setBody(GsonUtils.dateOnlyGson.toJson(consumer));
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }
}
