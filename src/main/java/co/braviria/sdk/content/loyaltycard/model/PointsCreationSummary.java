/*
 * Describes the outcome of creating points for one loyalty card instance: the balance and points
 * allocated, the card instance and offer instance ids, and an outcome code with its description.
 * Gson maps each field to a JSON key by annotation. The Parcelable methods let lists of these
 * objects travel inside LoyaltyCardPoints. writeToParcel and the Parcel constructor share one
 * field order, and that order is the only contract between them.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class PointsCreationSummary implements Parcelable
{

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLoyaltyCardInstanceId() {
        return mLoyaltyCardInstanceId;
    }

    public String getOfferInstanceId() {
        return mOfferInstanceId;
    }

    public int getOutcomeCode() {
        return mOutcomeCode;
    }

    public String getOutcomeDescription() {
        return mOutcomeDescription;
    }

    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    public int getPointsBalance() {
        return mPointsBalance;
    }

    public void setLoyaltyCardInstanceId(String loyaltyCardInstanceId) {
        this.mLoyaltyCardInstanceId = loyaltyCardInstanceId;
    }

    public void setOfferInstanceId(String offerInstanceId) {
        this.mOfferInstanceId = offerInstanceId;
    }

    public void setOutcomeCode(int outcomeCode) {
        this.mOutcomeCode = outcomeCode;
    }

    public void setOutcomeDescription(String outcomeDescription) {
        this.mOutcomeDescription = outcomeDescription;
    }

    public void setPointsAllocated(int pointsAllocated) {
        this.mPointsAllocated = pointsAllocated;
    }

    public void setPointsBalance(int pointsBalance) {
        this.mPointsBalance = pointsBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is balance, allocated, card instance id, offer instance id, outcome code, then
        // outcome description. The Parcel constructor reads in this same order, so inserting or
        // moving a field means changing both methods.
        dest.writeInt(mPointsBalance);
        dest.writeInt(mPointsAllocated);
        CrossReferencesManager.P0(dest, mLoyaltyCardInstanceId);
        CrossReferencesManager.P0(dest, mOfferInstanceId);
        dest.writeInt(mOutcomeCode);
        CrossReferencesManager.P0(dest, mOutcomeDescription);
    }

    @SerializedName("pointsBalance")
    private int mPointsBalance;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    /**
     * This field reads the JSON key instanceId; the annotation alone decides the key, whatever the
     * field is called.
     */
    @SerializedName("instanceId")
    private String mLoyaltyCardInstanceId;

    /**
     * Maps the JSON key offerInstanceUniqueId, so renaming the field does not affect parsing.
     */
    @SerializedName("offerInstanceUniqueId")
    private String mOfferInstanceId;

    /**
     * This is a plain int, so an outcomeCode missing from the JSON leaves it at 0, and 0 cannot be
     * told apart from an absent value.
     */
    @SerializedName("outcomeCode")
    private int mOutcomeCode;

    @SerializedName("outcomeDescription")
    private String mOutcomeDescription;

    public PointsCreationSummary(){
    }

    /**
     * Each read mirrors the write at the same position in writeToParcel, including the three
     * string fields placed between the ints.
     */
    public PointsCreationSummary(Parcel in){
        mPointsBalance = in.readInt();
        mPointsAllocated = in.readInt();
        mLoyaltyCardInstanceId = CrossReferencesManager.A0(in);
        mOfferInstanceId = CrossReferencesManager.A0(in);
        mOutcomeCode = in.readInt();
        mOutcomeDescription = CrossReferencesManager.A0(in);
    }

    /**
     * LoyaltyCardPoints reads lists of this type with this class's loader, and Android then finds
     * this CREATOR by name to rebuild each item.
     */
    public static final Parcelable.Creator<PointsCreationSummary> CREATOR
            = new Parcelable.Creator<PointsCreationSummary>() {
        public PointsCreationSummary createFromParcel(Parcel in) {
            return new PointsCreationSummary(in);
        }

        public PointsCreationSummary[] newArray(int size) {
            return new PointsCreationSummary[size];
        }
    };

}
