/*
 * Carries a loyalty card's points totals (card id, balance and points allocated) and an optional
 * list of PointsCreationSummary results. Gson annotations fix the JSON key for each field, and
 * Parcelable support lets the object move between Android components. The list is written behind a
 * one-byte presence marker, so a null list comes back as null rather than as an empty list.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyCardPoints implements Parcelable
{

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in its next parcel.
     */
    public List<PointsCreationSummary> getPointCreationSummary() {
        return mPointCreationSummary;
    }

    public int getPointsAllocated() {
        return mPointsAllocated;
    }

    public int getPointsBalance() {
        return mPointsBalance;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        this.mLoyaltyCardId = loyaltyCardId;
    }

    public void setPointCreationSummary(List<PointsCreationSummary> pointCreationSummary) {
        this.mPointCreationSummary = pointCreationSummary;
    }

    public void setPointsAllocated(int pointsAllocated) {
        this.mPointsAllocated = pointsAllocated;
    }

    public void setPointsBalance(int pointsBalance) {
        this.mPointsBalance = pointsBalance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLoyaltyCardId);
        dest.writeInt(mPointsBalance);
        dest.writeInt(mPointsAllocated);

        // A leading byte marks whether the summary list is present
        if(mPointCreationSummary == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            // writeList writes each PointsCreationSummary as a Parcelable, which is why the reader
            // has to supply that class's loader.
            dest.writeList(mPointCreationSummary);
        }
    }

    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;

    @SerializedName("pointsBalance")
    private int mPointsBalance;

    @SerializedName("pointsAllocated")
    private int mPointsAllocated;

    @SerializedName("pointCreationSummary")
    private List<PointsCreationSummary> mPointCreationSummary;

    public LoyaltyCardPoints() {
    }

    public LoyaltyCardPoints(Parcel in) {
        mLoyaltyCardId = in.readInt();
        mPointsBalance = in.readInt();
        mPointsAllocated = in.readInt();

        // A marker of 1 rebuilds the list. For example, an empty list writes 1 with zero items and
        // comes back as an empty ArrayList, while a null list writes only 0 and stays null. Any
        // byte other than 1 also yields null.
        if(in.readByte() == 1)
        {
            // readList appends into the list it is given, so a fresh ArrayList is created first,
            // and the original list type is not kept.
            mPointCreationSummary = new ArrayList<>();
            in.readList(mPointCreationSummary, PointsCreationSummary.class.getClassLoader());
        }
        else
            mPointCreationSummary = null;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild the object, so the name and
     * modifiers must not change.
     */
    public static final Parcelable.Creator<LoyaltyCardPoints> CREATOR
            = new Parcelable.Creator<LoyaltyCardPoints>() {
        public LoyaltyCardPoints createFromParcel(Parcel in) {
            return new LoyaltyCardPoints(in);
        }

        public LoyaltyCardPoints[] newArray(int size) {
            return new LoyaltyCardPoints[size];
        }
    };
}
