/*
 * Builds an authenticated request through BaseGetRequest to the offers path, copying its query
 * parameters one by one from an OfferSearchCriteria and decoding the reply as an Offer array. The
 * criteria must be non-null, since a getter is called on it for every parameter.
 */
package co.braviria.sdk.content.offer.network;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.offer.model.OfferSearchCriteria;

import com.BaseGetRequest;
import com.ContentTypes;
import com.ListUtils;

public class OffersGetRequest extends BaseGetRequest<Offer[]> {

    public OffersGetRequest(OfferSearchCriteria offerSearchCriteria) {
        super(
                ContentTypes.ContentType.OFFER,
                "/offers",
                Offer[].class
        );
        addParam("isRankedSearch", offerSearchCriteria.isRankedSearch());
        addParam("ignoreDayFilter", offerSearchCriteria.isIgnoreDayFilter());
        addParam("ignoreDailyTimeFilter", offerSearchCriteria.isIgnoreDailyTimeFilter());
        addParam("keyword", offerSearchCriteria.getKeyword());
        addParam("categoryId", offerSearchCriteria.getCategoryId());
        addParam("merchantId", offerSearchCriteria.getMerchantId());
        // ListUtils.join reduces the venue id list to one value, so all ids travel under the
        // single venueId parameter.
        addParam("venueId", ListUtils.join(offerSearchCriteria.getVenueIds()));
        addParam("orderBy", offerSearchCriteria.getOrderBy());
        // The criteria's order direction goes out under the name orderDirection, not under its
        // getter's name.
        addParam("orderDirection", offerSearchCriteria.getOrderDir());
        addParam("limit", offerSearchCriteria.getLimit());
        addParam("offset", offerSearchCriteria.getOffset());
        addParam("tagExpression", offerSearchCriteria.getTagsFilterExpression());
        addParam("fields", ListUtils.join(offerSearchCriteria.getFields()));
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }
}
