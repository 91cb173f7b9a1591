/*
 * Builds an authenticated GET of "/crossReferences" on the consumer content type, filtered by a
 * systemType query parameter, and reads the response as a CrossReference array.
 */
package co.braviria.sdk.crossreference.network;

import co.braviria.sdk.crossreference.model.CrossReference;

import com.BaseGetRequest;
import com.ContentTypes;

public class CrossReferenceGetRequest extends BaseGetRequest<CrossReference[]> {

    public CrossReferenceGetRequest(final Integer systemType) {
        super(ContentTypes.ContentType.CONSUMER, "/crossReferences", CrossReference[].class);

        addQueryParameter("systemType", systemType);
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }
}
