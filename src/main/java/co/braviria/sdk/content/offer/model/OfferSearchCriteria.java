/*
 * Carries the keyword, merchant, category, venue and tag filters, paging, sort settings and field
 * selection for an offer search, read through getters only. Outside this class the values are set
 * only through the nested Builder, which makes one criteria object up front; each setter writes
 * straight into it and returns the builder for chaining. create hands back that same object rather
 * than a copy. References left unset stay null and the three flags start false.
 */
package co.braviria.sdk.content.offer.model;

public class OfferSearchCriteria
{
    private String mKeyword;
    /**
     * Keys chosen from Offer.Field; null until setFields is called.
     */
    private Offer.Field[] mFields;
    private Integer mMerchantId;
    private Integer mCategoryId;
    private Integer mLimit;
    private Integer mOffset;
    private OfferSortCriteria mSortCriteria;
    private OfferSortOrder mOrderDir;
    private String mTagsFilterExpression;
    private Integer[] mVenueIds;
    /**
     * All three flags read false unless the Builder sets them.
     */
    private boolean mIgnoreDayFilter = false;
    private boolean mIgnoreDailyTimeFilter = false;
    private boolean mRankedSearch = false;

    public Integer getCategoryId()
    {
        return mCategoryId;
    }

    public Offer.Field[] getFields()
    {
        return mFields;
    }

    public String getKeyword()
    {
        return mKeyword;
    }

    public Integer getLimit()
    {
        return mLimit;
    }

    public Integer getMerchantId()
    {
        return mMerchantId;
    }

    public Integer getOffset()
    {
        return mOffset;
    }

    /**
     * Named getOrderBy, but it returns the value given to Builder.setSortCriteria.
     */
    public OfferSortCriteria getOrderBy()
    {
        return mSortCriteria;
    }

    public OfferSortOrder getOrderDir()
    {
        return mOrderDir;
    }

    public String getTagsFilterExpression()
    {
        return mTagsFilterExpression;
    }

    public Integer[] getVenueIds()
    {
        return mVenueIds;
    }

    public boolean isIgnoreDailyTimeFilter()
    {
        return mIgnoreDailyTimeFilter;
    }

    public boolean isIgnoreDayFilter()
    {
        return mIgnoreDayFilter;
    }

    public boolean isRankedSearch()
    {
        return mRankedSearch;
    }

    public static class Builder
    {
        /**
         * The one instance that every setter writes into and that create returns.
         */
        private final OfferSearchCriteria mOfferSearchCriteria;

        public Builder()
        {
            mOfferSearchCriteria = new OfferSearchCriteria();
        }

        /**
         * Returns the builder's own instance, so setters called after create still change criteria
         * already handed out, and calling create twice yields the same object.
         */
        public OfferSearchCriteria create()
        {
            return mOfferSearchCriteria;
        }

        public Builder setCategoryId(Integer categoryId)
        {
            mOfferSearchCriteria.mCategoryId = categoryId;
            return this;
        }

        /**
         * Keeps the varargs array itself; if the caller passes an existing array, later edits to
         * it show through getFields.
         */
        public Builder setFields(Offer.Field... fields)
        {
            mOfferSearchCriteria.mFields = fields;
            return this;
        }

        public Builder setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter)
        {
            mOfferSearchCriteria.mIgnoreDailyTimeFilter = ignoreDailyTimeFilter;
            return this;
        }

        public Builder setIgnoreDayFilter(boolean ignoreDayFilter)
        {
            mOfferSearchCriteria.mIgnoreDayFilter = ignoreDayFilter;
            return this;
        }

        public Builder setKeyword(String keyword)
        {
            mOfferSearchCriteria.mKeyword = keyword;
            return this;
        }

        /**
         * Sets both at once from ints, so after this call neither is null, e.g.
         * setLimitAndOffset(20, 40) gives getLimit 20 and getOffset 40.
         */
        public Builder setLimitAndOffset(int limit, int offset)
        {
            mOfferSearchCriteria.mLimit = limit;
            mOfferSearchCriteria.mOffset = offset;
            return this;
        }

        public Builder setMerchantId(Integer merchantId)
        {
            mOfferSearchCriteria.mMerchantId = merchantId;
            return this;
        }

        public Builder setRankedSearch(boolean rankedSearch)
        {
            mOfferSearchCriteria.mRankedSearch = rankedSearch;
            return this;
        }

        public Builder setSortCriteria(OfferSortCriteria sortCriteria)
        {
            mOfferSearchCriteria.mSortCriteria = sortCriteria;
            return this;
        }

        public Builder setSortDirection(OfferSortOrder sortDirection)
        {
            mOfferSearchCriteria.mOrderDir = sortDirection;
            return this;
        }

        public Builder setTagsFilterExpression(String tagsFilterExpression)
        {
            mOfferSearchCriteria.mTagsFilterExpression = tagsFilterExpression;
            return this;
        }

        /**
         * Keeps the caller's array by reference, as setFields does.
         */
        public Builder setVenueIds(Integer[] venueIds)
        {
            mOfferSearchCriteria.mVenueIds = venueIds;
            return this;
        }
    }
}
