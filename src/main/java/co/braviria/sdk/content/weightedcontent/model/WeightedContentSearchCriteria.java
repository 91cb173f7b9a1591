/*
 * Collects optional filters for a weighted content search, whose fields are set only through the
 * nested Builder, since the class has no setters of its own. The Builder makes one criteria object
 * up front, and each setter writes straight into its fields and returns the Builder for chaining.
 * create() hands back that same object rather than a copy. Setters called after create() therefore
 * change criteria already handed out, and repeated create() calls return one shared instance.
 */
package co.braviria.sdk.content.weightedcontent.model;

import java.util.Date;

public class WeightedContentSearchCriteria {
    /**
     * Boxed fields stay null until set, which lets a reader tell "not given" apart from zero. The
     * two boolean flags cannot make that distinction and default to false.
     */
    private Integer mCategoryId;
    /**
     * The array reference is stored as passed to the Builder, so later changes to the caller's
     * array show through getContentTypes.
     */
    private WeightedContent.Type[] mContentTypes;
    private Date mDateTime;
    private boolean mIgnoreDailyTimeFilter;
    private boolean mIncludeVenueRelatedOffers;
    private Float mLatitude;
    private Integer mLimit;
    private Float mLongitude;
    private Integer mOffset;
    private Integer mRegionId;
    private String mTagsFilterExpression;
    private Integer mVenueId;
    
    //Getters
    public Integer getCategoryId() { return mCategoryId; }

    public WeightedContent.Type[] getContentTypes() {
        return mContentTypes;
    }

    public Date getDateTime() {
        return mDateTime;
    }

    public Float getLatitude() {
        return mLatitude;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public Float getLongitude() {
        return mLongitude;
    }

    public Integer getOffset() {
        return mOffset;
    }

    public Integer getRegionId() {
        return mRegionId;
    }

    public String getTagsFilterExpression() {
        return mTagsFilterExpression;
    }

    public Integer getVenueId() {
        return mVenueId;
    }

    public boolean isIgnoreDailyTimeFilter() {
        return mIgnoreDailyTimeFilter;
    }

    public boolean isIncludeVenueRelatedOffers() {
        return mIncludeVenueRelatedOffers;
    }

    //Builder
    public static class Builder {
        /**
         * This is created once per Builder and never replaced. It is the very object that create()
         * returns.
         */
        private final WeightedContentSearchCriteria mWeightedContentSearchCriteria;

        public Builder() {
            mWeightedContentSearchCriteria = new WeightedContentSearchCriteria();
        }

        /**
         * Returns the live instance, not a snapshot. After setLimit(10), create() and then
         * setLimit(20), the earlier result reports a limit of 20.
         */
        public WeightedContentSearchCriteria create() {
            return mWeightedContentSearchCriteria;
        }

        public Builder setCategoryId(Integer categoryId) {
            mWeightedContentSearchCriteria.mCategoryId = categoryId;
            return this;
        }

        public Builder setContentTypes(WeightedContent.Type[] contentTypes) {
            mWeightedContentSearchCriteria.mContentTypes = contentTypes;
            return this;
        }

        /**
         * The Date is kept by reference, so mutating it afterwards changes the criteria's date.
         */
        public Builder setDateTime(Date dateTime) {
            mWeightedContentSearchCriteria.mDateTime = dateTime;
            return this;
        }

        public Builder setIgnoreDailyTimeFilter(boolean ignoreDailyTimeFilter) {
            mWeightedContentSearchCriteria.mIgnoreDailyTimeFilter = ignoreDailyTimeFilter;
            return this;
        }

        public Builder setIncludeVenueRelatedOffers(boolean includeVenueRelatedOffers) {
            mWeightedContentSearchCriteria.mIncludeVenueRelatedOffers = includeVenueRelatedOffers;
            return this;
        }

        /**
         * No range check is made on latitude or longitude; any Float, null included, is stored.
         */
        public Builder setLatitude(Float latitude) {
            mWeightedContentSearchCriteria.mLatitude = latitude;
            return this;
        }

        /**
         * Neither limit nor offset is checked for sign or size, and passing null clears a value
         * set earlier.
         */
        public Builder setLimit(Integer limit) {
            mWeightedContentSearchCriteria.mLimit = limit;
            return this;
        }

        public Builder setLongitude(Float longitude) {
            mWeightedContentSearchCriteria.mLongitude = longitude;
            return this;
        }

        public Builder setOffset(Integer offset) {
            mWeightedContentSearchCriteria.mOffset = offset;
            return this;
        }

        public Builder setRegionId(Integer regionId) {
            mWeightedContentSearchCriteria.mRegionId = regionId;
            return this;
        }

        public Builder setTagsFilterExpression(String tagsFilterExpression) {
            mWeightedContentSearchCriteria.mTagsFilterExpression = tagsFilterExpression;
            return this;
        }

        public Builder setVenueId(Integer venueId) {
            mWeightedContentSearchCriteria.mVenueId = venueId;
            return this;
        }
    }
}
