/*
 * Records one points request against a loyalty card: the card id and instance, request date,
 * points requested and allocated, a points-expiry flag, transaction id and free-form extended
 * data. Gson maps each field to its JSON key by annotation. The Parcelable methods write and
 * restore all eight fields in one fixed order so the object can be passed between Android
 * components. Any new field has to be added to writeToParcel and the Parcel constructor at
 * matching positions.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PointsTransaction implements Parcelable
{

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this transaction.
     */
    public Date getDateRequested() {
        return mDateRequested;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getId() {
        return mId;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public String getLoyaltyCardInstance() {
        return mLoyaltyCardInstance;
    }

    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    public int getPointsRequested() {
        return mPointsRequested;
    }

    public Boolean isPointsExpiry() {
        return mIsPointsExpiry;
    }

    public void setDateRequested(Date dateRequested) {
        this.mDateRequested = dateRequested;
    }

    public void setExtendedData(String extendedData) {
        this.mExtendedData = extendedData;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setIsPointExpiry(Boolean isPointExpiry) {
        this.mIsPointsExpiry = isPointExpiry;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.mLoyaltyCardId = loyaltyCardId;
    }

    public void setLoyaltyCardInstance(String loyaltyCardInstance) {
        this.mLoyaltyCardInstance = loyaltyCardInstance;
    }

    public void setPointsAllocated(int pointsAllocated) {
        this.mPointsAllocated = pointsAllocated;
    }

    public void setPointsRequested(int pointsRequested) {
        this.mPointsRequested = pointsRequested;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is card id, instance, date, requested, allocated, expiry flag, id, then
        // extended data. The Parcel constructor reads in the same order, and any mismatch would
        // shift every later field.
        dest.writeInt(mLoyaltyCardId);
        CrossReferencesManager.P0(dest, mLoyaltyCardInstance);
        CrossReferencesManager.Q0(dest, mDateRequested);
        dest.writeInt(mPointsRequested);
        dest.writeInt(mPointsAllocated);
        CrossReferencesManager.K0(dest, mIsPointsExpiry);
        CrossReferencesManager.P0(dest, mId);
        CrossReferencesManager.P0(dest, mExtendedData);
    }

    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    @SerializedName("loyaltyCardInstance")
    private String mLoyaltyCardInstance;

    /**
     * How this value is parsed depends on how the Gson instance reading the JSON handles dates.
     */
    @SerializedName("dateRequested")
    private Date mDateRequested;

    /**
     * Primitive ints default to 0 when their keys are absent from the JSON, so a 0 here cannot be
     * told apart from a missing value.
     */
    @SerializedName("pointsRequested")
    private int mPointsRequested;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    @SerializedName("isPointsExpiry")
    private boolean mIsPointsExpiry;

    /**
     * Filled from the JSON key transactionId, not from a key matching the field name.
     */
    @SerializedName("transactionId")
    private String mId;

    /**
     * Held as an opaque string; this class never parses its contents.
     */
    @SerializedName("extendedData")
    private String mExtendedData;

    /**
     * Used by Gson and by callers; fields start at null, false or 0 until they are set.
     */
    public PointsTransaction(){
    }

    /**
     * Each read mirrors the write at the same position in writeToParcel, so the two methods must
     * be edited together.
     */
    public PointsTransaction(Parcel in){
        mLoyaltyCardId = in.readInt();
        mLoyaltyCardInstance = CrossReferencesManager.A0(in);
        mDateRequested = CrossReferencesManager.q0(in);
        mPointsRequested = in.readInt();
        mPointsAllocated = in.readInt();
        mIsPointsExpiry = CrossReferencesManager.p0(in);
        mId = CrossReferencesManager.A0(in);
        mExtendedData = CrossReferencesManager.A0(in);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels an object, so it must stay
     * public, static and final under this name.
     */
    public static final Parcelable.Creator<PointsTransaction> CREATOR
            = new Parcelable.Creator<PointsTransaction>() {
        public PointsTransaction createFromParcel(Parcel in) {
            return new PointsTransaction(in);
        }

        public PointsTransaction[] newArray(int size) {
            return new PointsTransaction[size];
        }
    };
}
