/*
 * Holds the state of one loyalty card instance: its card id, instance id, active flag, points
 * balance and redeemed offer id. The Gson SerializedName annotations fix the JSON key for each
 * field. The class also implements Parcelable so it can be passed between Android components.
 * writeToParcel writes the five fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two must always change together.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class LoyaltyCardInstance implements Parcelable
{

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getId() {
        return mId;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public int getPointsBalance() {
        return mPointsBalance;
    }

    public int getRedeemedOfferId() {
        return mRedeemedOfferId;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public void setActive(boolean isActive) {
        this.mIsActive = isActive;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.mLoyaltyCardId = loyaltyCardId;
    }

    public void setPointsBalance(int pointsBalance) {
        this.mPointsBalance = pointsBalance;
    }

    public void setRedeemedOfferId(int redeemedOfferId) {
        this.mRedeemedOfferId = redeemedOfferId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is card id, id, active flag, balance, then redeemed offer id. The Parcel
        // constructor must read in exactly this sequence, or every later field is read from the
        // wrong position.
        dest.writeInt(mLoyaltyCardId);
        CrossReferencesManager.P0(dest, mId);
        CrossReferencesManager.K0(dest, mIsActive);
        dest.writeInt(mPointsBalance);
        dest.writeInt(mRedeemedOfferId);
    }

    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    /**
     * The JSON key is instanceId rather than the field name, so renaming this field leaves parsing
     * unchanged.
     */
    @SerializedName("instanceId")
    private String mId;

    @SerializedName("isActive")
    private boolean mIsActive;

    @SerializedName("pointsBalance")
    private int mPointsBalance;

    @SerializedName("redeemedOfferId")
    private int mRedeemedOfferId;

    /**
     * Gson and callers use this empty constructor, so fields start as null, false or 0 until they
     * are set.
     */
    public LoyaltyCardInstance() {
    }

    public LoyaltyCardInstance(Parcel in) {
        mLoyaltyCardId = in.readInt();
        mId = CrossReferencesManager.A0(in);
        mIsActive = CrossReferencesManager.p0(in);
        mPointsBalance = in.readInt();
        mRedeemedOfferId = in.readInt();
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels an object, so it must
     * stay public, static and final under this name.
     */
    public static final Parcelable.Creator<LoyaltyCardInstance> CREATOR
            = new Parcelable.Creator<LoyaltyCardInstance>() {
        public LoyaltyCardInstance createFromParcel(Parcel in) {
            return new LoyaltyCardInstance(in);
        }

        // Returns an array of nulls that Parcel's array readers then fill.
        public LoyaltyCardInstance[] newArray(int size) {
            return new LoyaltyCardInstance[size];
        }
    };

}
