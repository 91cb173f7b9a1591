/*
 * Turns an AdSearchCriteria into an authenticated GET on the advertisements path, whose response
 * is parsed as an Advertisement array.
 */
package co.braviria.sdk.content.advertisement.network;

import co.braviria.sdk.content.advertisement.model.AdSearchCriteria;
import co.braviria.sdk.content.advertisement.model.Advertisement;

import com.BaseGetRequest;
import com.ContentTypes;

public class AdvertisementsGetRequest
        extends BaseGetRequest<Advertisement[]> {
    public AdvertisementsGetRequest(AdSearchCriteria criteria) {
        super(ContentTypes.ContentType.ADVERTISEMENT, "/advertisements", Advertisement[].class);

        // criteria must not be null, because each getter is called on it. Each filter becomes a
        // query parameter under its own name, carrying the raw value from the criteria, which may
        // be null.
        addParameter("channel", criteria.getChannel());
        addParameter("placement", criteria.getPlacement());
        addParameter("merchantId", criteria.getMerchantId());
        addParameter("limit", criteria.getLimit());
        addParameter("offset", criteria.getOffset());
        addParameter("ignoreDailyTimeFilter", criteria.isIgnoreDailyTimeFilter());
    }

    /**
     * Always true, and final, so subclasses cannot drop the authentication requirement.
     */
    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
