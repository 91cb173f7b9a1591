/*
 * Builds one authenticated request to /consumers/me/tagvalues that both adds and removes tag
 * reference codes for the current consumer, typed Void.
 */
package co.braviria.sdk.consumer.network;

import com.ContentTypes;

import java.util.List;

import org.json.JSONArray;

public class ConsumerTagsUpdateRequest extends ContentTypes<Void> {

    public ConsumerTagsUpdateRequest(List<String> consentIds, List<String> consentIdsToRemove) {
        super(2, ContentTypes.ContentType.CONSUMER, "/consumers/me/tagvalues");
        // The first list fills the add field and the second fills the remove field, each wrapped
        // as a JSON array.
        addBodyField("tagValueAddReferenceCodes", new JSONArray(consentIds));
        addBodyField("tagValueRemoveReferenceCodes", new JSONArray(consentIdsToRemove));
    }

    @Override
    public final boolean requiresAuth() {
        return true;
    }

}
