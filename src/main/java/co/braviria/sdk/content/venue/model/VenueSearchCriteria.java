package co.braviria.sdk.content.venue.model;

import java.util.Date;

/**
 * Each field is a boxed type left null until its builder setter runs, so "not set" is
 * distinguishable from 0.
 */
public class VenueSearchCriteria {

    private Date mLastUpdateDate;
    private Integer mLimit;
    private Integer mMerchantId;
    private Integer mOffset;

    public static class Builder {

        private final VenueSearchCriteria mVenueSearchCriteria = new VenueSearchCriteria();

        /**
         * @return {@link VenueSearchCriteria} that has been setup based on the values of
         * methods called on this builder.
         */
        public VenueSearchCriteria create() {
            // Returns the builder's single instance rather than a copy. Setters called after
            // create() still change the criteria already handed out, and repeated create() calls
            // return the same object.
            return mVenueSearchCriteria;
        }

        /**
         * @param lastUpdateDate The last update date of the elements to search for.
         * @return {@link Builder}
         */
        public Builder setLastUpdateDate(Date lastUpdateDate) {
            mVenueSearchCriteria.mLastUpdateDate = lastUpdateDate;
            return this;
        }

        /**
         * @param limit   The maximum number of ordered search results to return.
         * @return {@link Builder}
         */
        public Builder setLimit(int limit) {
            mVenueSearchCriteria.mLimit = limit;
            return this;
        }

        /**
         * @param merchantId The id of the merchant the results must belong to.
         * @return {@link Builder}
         */
        public Builder setMerchantId(int merchantId) {
            mVenueSearchCriteria.mMerchantId = merchantId;
            return this;
        }

        /**
         * @param offset   The zero-based ordered search results offset (useful for paging).
         * @return {@link Builder}
         */
        public Builder setOffset(int offset) {
            // The offset is zero-based: with limit 20, offset 40 asks for the third page.
            mVenueSearchCriteria.mOffset = offset;
            return this;
        }
    }

    public Date getLastUpdateDate() {
        return mLastUpdateDate;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public Integer getOffset() {
        return mOffset;
    }
}
