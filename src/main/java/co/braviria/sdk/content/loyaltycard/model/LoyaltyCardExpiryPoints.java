/*
 * Records a number of points on a loyalty card together with an expiry date, mapped from JSON
 * through SerializedName and passed between Android components as a Parcel. The Parcel constructor
 * reads the card id, then the points, then the nullable date, matching the order in which
 * writeToParcel writes them.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LoyaltyCardExpiryPoints implements Parcelable {
    /**
     * Filled from the JSON key "expiryDayUtc"; how the date text is parsed depends on the Gson
     * configuration in use.
     */
    @SerializedName("expiryDayUtc")
    private Date mExpiryDate;
    @SerializedName("loyaltyCardId")
    private int mLoyaltyCardId;
    @SerializedName("points")
    private int mPoints;

    public LoyaltyCardExpiryPoints() {
    }

    /**
     * The reading order must match writeToParcel. Swapping the first two reads would silently
     * exchange the card id and the points, since both are plain ints.
     */
    public LoyaltyCardExpiryPoints(Parcel src) {
        mLoyaltyCardId = src.readInt();
        mPoints = src.readInt();
        mExpiryDate = CrossReferencesManager.readNullableDate(src);
    }

    /**
     * Rebuilds entries from a Parcel; newArray only allocates and leaves every slot null.
     */
    public static final Creator<LoyaltyCardExpiryPoints> CREATOR = new Creator<LoyaltyCardExpiryPoints>() {
        public final LoyaltyCardExpiryPoints createFromParcel(Parcel source) {
            return new LoyaltyCardExpiryPoints(source);
        }

        public final LoyaltyCardExpiryPoints[] newArray(int size) {
            return new LoyaltyCardExpiryPoints[size];
        }
    };

    public Date getExpiryDate() {
        return mExpiryDate;
    }

    public int getLoyaltyCardId() {
        return mLoyaltyCardId;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setExpiryDate(Date expiryDate) {
        mExpiryDate = expiryDate;
    }

    public void setLoyaltyCardId(int loyaltyCardId) {
        mLoyaltyCardId = loyaltyCardId;
    }

    public void setPoints(int points) {
        mPoints = points;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mLoyaltyCardId);
        dest.writeInt(mPoints);
        // The date is written last, through the nullable helper, after the two ints.
        CrossReferencesManager.writeNullableDate(dest, mExpiryDate);
    }
}
