/*
 * Reads the current consumer's tag reference codes from /consumers/me/tagvalues. The body is
 * parsed into the nested GetTagsResponse, and onResponse unwraps it so the listener gets the plain
 * list of strings.
 */
package co.braviria.sdk.consumer.network;

import com.ContentTypes;
import com.ObjectRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsumerTagsGetRequest extends ObjectRequest {

    public ConsumerTagsGetRequest() {
        super(0, ContentTypes.ContentType.CONSUMER, "/consumers/me/tagvalues", GetTagsResponse.class);
    }


    @Override
    public final void onResponse(Object o) {
        // The cast holds because GetTagsResponse.class is the type handed to the superclass for
        // parsing.
        GetTagsResponse response = (GetTagsResponse) o;
        listener.onSuccess(response.getTags());
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }

    public static class GetTagsResponse {
        @SerializedName("tagValueReferenceCodes")
        private List<String> mTags;

        public final List<String> getTags() {
            return mTags;
        }
    }
}
