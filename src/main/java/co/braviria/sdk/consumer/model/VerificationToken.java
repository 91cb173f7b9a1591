/*
 * Models a verification token and its expiry date, which Gson fills from the "verificationToken"
 * and "expiryDate" keys. It can travel between Android components as a Parcelable.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VerificationToken implements Parcelable {

    @SerializedName("expiryDate")
    private Date mExpiryDate;
    @SerializedName("verificationToken")
    private String mToken;

    public VerificationToken() {
    }

    public Date getExpiryDate() {
        return mExpiryDate;
    }

    public String getToken() {
        return mToken;
    }

    public void setExpiryDate(Date expiryDate) {
        mExpiryDate = expiryDate;
    }

    public void setToken(String token) {
        mToken = token;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The token goes in before the date, and the Parcel constructor reads them back in that
        // order, so changing the order on only one side would read each value from the other's
        // position.
        CrossReferencesManager.P0(dest, mToken);
        CrossReferencesManager.Q0(dest, mExpiryDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this field to rebuild instances through the Parcel constructor.
     */
    public static final Creator<VerificationToken> CREATOR = new Creator<VerificationToken>() {
        @Override
        public VerificationToken createFromParcel(final Parcel source) {
            return new VerificationToken(source);
        }

        @Override
        public VerificationToken[] newArray(final int size) {
            return new VerificationToken[size];
        }
    };

    public VerificationToken(final Parcel src) {
        mToken = CrossReferencesManager.A0(src);
        mExpiryDate = CrossReferencesManager.q0(src);
    }
}
