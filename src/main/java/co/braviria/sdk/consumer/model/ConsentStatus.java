/*
 * Holds a consumer's consent data: email address, overall store-and-process consent and a
 * per-service consent map. It is filled from JSON by Gson and passed between Android components as
 * a Parcelable. The Parcel form holds the email, one byte for the consent flag and a Bundle with
 * the map, and the Parcel constructor reads them back in that same order.
 */
package co.braviria.sdk.consumer.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Class containing all consent model.
 *
 */
public class ConsentStatus implements Parcelable {

    private static final String KEY_MAP = "map";

    @SerializedName("emailAddress") private String mEmailAddress;
    /**
     * Boxed so that JSON can leave it null; isConsentGranted treats null as false.
     */
    @SerializedName("consentToStoreAndProcess") private Boolean mIsConsentGranted;
    @SerializedName("services") private HashMap<String, Boolean> mConsentForServices;

    /**
     * Constructor for the object.
     */
    public ConsentStatus() {}

    public ConsentStatus(String emailAddress, Boolean isConsentGranted, HashMap<String, Boolean> consentForServices) {
        this.mEmailAddress = emailAddress;
        this.mIsConsentGranted = isConsentGranted;
        this.mConsentForServices = consentForServices;
    }

    public ConsentStatus(Parcel in) {
        mEmailAddress = in.readString();
        // writeToParcel writes isConsentGranted(), so a null flag comes back from a parcel as
        // false, never null.
        mIsConsentGranted = in.readByte() != 0;

        Bundle bundle = in.readBundle();

        // The map travels in the Bundle as a Serializable, so a null map comes back null and an
        // empty one comes back empty.
        @SuppressWarnings("unchecked")
        HashMap<String, Boolean> map = (HashMap<String, Boolean>) bundle.getSerializable(KEY_MAP);
        mConsentForServices = map;
    }

    public void setConsentServices(HashMap<String, Boolean> consentServices) {
        this.mConsentForServices = consentServices;
    }

    public HashMap<String, Boolean> getConsentForServices() {
        return mConsentForServices;
    }

    public boolean isConsentGranted() {
        return Boolean.TRUE.equals(mIsConsentGranted);
    }

    public void setConsentGranted(boolean isConsentGranted) {
        // Autoboxes the primitive, so after this call the field is never null.
        this.mIsConsentGranted = isConsentGranted;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.mEmailAddress = emailAddress;
    }

    public static final Creator<ConsentStatus> CREATOR = new Creator<ConsentStatus>() {
        @Override
        public ConsentStatus createFromParcel(Parcel in) {
            return new ConsentStatus(in);
        }

        @Override
        public ConsentStatus[] newArray(int size) {
            return new ConsentStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mEmailAddress);
        // One byte per flag, 1 for granted and 0 for false or null, matching the != 0 check on
        // read.
        parcel.writeByte((byte) (isConsentGranted() ? 1 : 0));

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MAP, mConsentForServices);
        parcel.writeBundle(bundle);
    }
}
