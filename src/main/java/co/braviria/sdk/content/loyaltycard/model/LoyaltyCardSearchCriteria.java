/*
 * Collects optional filters for a loyalty card search, a merchant id and a tag filter expression,
 * which can only be set through the nested Builder. Both fields stay null unless the matching
 * setter is called.
 */
package co.braviria.sdk.content.loyaltycard.model;

public class LoyaltyCardSearchCriteria {

    private Integer mMerchantId;

    private String mTagsFilterExpression;

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public String getTagsFilterExpression() {
        return mTagsFilterExpression;
    }

    /**
     * Builder writes straight into one criteria object, and create returns that same object every
     * time. Setters called after create therefore also change any criteria already handed out.
     */
    public static class Builder {

        private LoyaltyCardSearchCriteria mLoyaltyCardSearchCriteria;

        public Builder(){
            mLoyaltyCardSearchCriteria = new LoyaltyCardSearchCriteria();
        }

        public LoyaltyCardSearchCriteria create(){
            return mLoyaltyCardSearchCriteria;
        }

        public Builder setMerchantId(Integer merchantId){
            mLoyaltyCardSearchCriteria.mMerchantId = merchantId;
            return this;
        }

        public Builder setTagsFilterExpression(String tagsFilterExpression){
            mLoyaltyCardSearchCriteria.mTagsFilterExpression = tagsFilterExpression;
            return this;
        }
    }
}
