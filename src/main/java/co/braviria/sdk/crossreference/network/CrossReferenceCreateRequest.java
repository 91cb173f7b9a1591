/*
 * Builds a request to the consumer content type at "/crossReferences" with the system type and
 * external ID as parameters. It always requires authentication and is secure only when the caller
 * asks for it.
 */
package co.braviria.sdk.crossreference.network;

import com.ContentTypes;

public class CrossReferenceCreateRequest extends ContentTypes<Void> {

    public final boolean secure;


    public CrossReferenceCreateRequest(final Integer systemType, final String externalId, final boolean secure) {
        super(1, ContentType.CONSUMER, "/crossReferences");
        this.secure = secure;
        addParameter("systemType", systemType);
        addParameter("externalId", externalId);
    }

    @Override
    public final boolean isSecure() {
        return secure;
    }

    @Override
    public final boolean requiresAuthentication() {
        return true;
    }
}
