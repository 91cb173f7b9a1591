/*
 * Collects optional filters for an advertisement search. Each field is a boxed type that stays
 * null until its Builder setter runs, so an unset filter can be told apart from zero or false. The
 * nested Builder writes straight into one instance it owns, and create hands that instance out.
 */
package co.braviria.sdk.content.advertisement.model;

public class AdSearchCriteria {
    private String mChannel;
    private Boolean mIgnoreDailyTimeFilter;
    private Integer mLimit;
    private Integer mMerchantId;
    private Integer mOffset;
    private String mPlacement;

    public String getChannel() {
        return mChannel;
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

    public String getPlacement() {
        return mPlacement;
    }

    public Boolean isIgnoreDailyTimeFilter() {
        return mIgnoreDailyTimeFilter;
    }

    /**
     * The Builder can assign the private fields directly because a nested class may read and write
     * its outer class's private members.
     */
    public static class Builder {
        /**
         * There is one instance per Builder, and create returns this same object every time, so a
         * setter called after create still changes criteria already handed out.
         */
        private final AdSearchCriteria mAdSearchCriteria = new AdSearchCriteria();

        public AdSearchCriteria create() {
            return mAdSearchCriteria;
        }

        public Builder setChannel(String channel) {
            mAdSearchCriteria.mChannel = channel;
            return this;
        }

        public Builder setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter) {
            mAdSearchCriteria.mIgnoreDailyTimeFilter = ignoreDailyTimeFilter;
            return this;
        }

        /**
         * Sets only the limit and leaves the offset null; setLimitAndOffset sets both together.
         */
        @Deprecated
        public Builder setLimit(int limit) {
            mAdSearchCriteria.mLimit = limit;
            return this;
        }

        public Builder setLimitAndOffset(int limit, int offset) {
            mAdSearchCriteria.mLimit = limit;
            mAdSearchCriteria.mOffset = offset;
            return this;
        }

        public Builder setMerchantId(int merchantId) {
            mAdSearchCriteria.mMerchantId = merchantId;
            return this;
        }

        public Builder setPlacement(String placement) {
            mAdSearchCriteria.mPlacement = placement;
            return this;
        }
    }
}
