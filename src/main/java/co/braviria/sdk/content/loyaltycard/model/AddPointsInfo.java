/*
 * Holds the values for adding points to a loyalty card, mapped to JSON keys through
 * SerializedName. Every field is boxed and starts null, so an option never set through the Builder
 * stays null rather than defaulting to zero or false. The nested Builder fills one instance it
 * holds, and create hands that instance out.
 */
package co.braviria.sdk.content.loyaltycard.model;

import com.google.gson.annotations.SerializedName;

public class AddPointsInfo {
    @SerializedName("autoActivateReward")
    private Boolean mAutoActivateReward;
    @SerializedName("extendedData")
    private String mExtendedData;
    @SerializedName("fillMultipleCards")
    private Boolean mFillMultipleCards;
    @SerializedName("loyaltyCardId")
    private Integer mLoyaltyCardId;
    /**
     * Sent and read under the key "pointsRequested", not "points" as the accessor names suggest.
     */
    @SerializedName("pointsRequested")
    private Integer mPoints;
    @SerializedName("transactionId")
    private String mTransactionId;

    public String getExtendedData() {
        return mExtendedData;
    }

    public Integer getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public Integer getPoints() {
        return mPoints;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public Boolean isAutoActivateReward() {
        return mAutoActivateReward;
    }

    public Boolean isFillMultipleCards() {
        return mFillMultipleCards;
    }

    /**
     * create returns the same object on every call, so setters used afterwards still change an
     * AddPointsInfo already handed out. Use a new Builder for each info.
     */
    public static class Builder {
        private final AddPointsInfo mInfo = new AddPointsInfo();

        public AddPointsInfo create() {
            return mInfo;
        }

        public Builder setAutoActivateReward(Boolean autoActivateReward) {
            mInfo.mAutoActivateReward = autoActivateReward;
            return this;
        }

        public Builder setExtendedData(String extendedData) {
            mInfo.mExtendedData = extendedData;
            return this;
        }

        public Builder setFillMultipleCards(Boolean fillMultipleCards) {
            mInfo.mFillMultipleCards = fillMultipleCards;
            return this;
        }

        public Builder setLoyaltyCardId(Integer loyaltyCardId) {
            mInfo.mLoyaltyCardId = loyaltyCardId;
            return this;
        }

        public Builder setPoints(Integer points) {
            mInfo.mPoints = points;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            mInfo.mTransactionId = transactionId;
            return this;
        }
    }
}
