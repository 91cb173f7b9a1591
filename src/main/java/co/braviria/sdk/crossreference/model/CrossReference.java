/*
 * Pairs an external identifier with the system type it belongs to, for JSON through Gson and for
 * passing through a Parcel. The Parcel constructor reads the system type first and the external id
 * second, matching writeToParcel. CREATOR builds instances through that constructor.
 */
package co.braviria.sdk.crossreference.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class CrossReference implements Parcelable {
    @SerializedName("externalId")
    private String mExternalId;

    /**
     * The JSON key "systemType" feeds this field, while the accessors call it type.
     */
    @SerializedName("systemType")
    private Type mSystemType;

    //Public constructors
    public CrossReference() {}

    public String getExternalId() {
        return mExternalId;
    }

    public Type getType() {
        return mSystemType;
    }

    public void setExternalId(String externalId) {
        mExternalId = externalId;
    }

    public void setType(Type type) {
        mSystemType = type;
    }

    //Implements Parcelable
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        CrossReferencesManager.M0(parcel, mSystemType);
        CrossReferencesManager.P0(parcel, mExternalId);
    }

    //Parcel constructors
    public CrossReference(Parcel parcel) {
        mSystemType = CrossReferencesManager.s0(parcel, Type.class);
        mExternalId = CrossReferencesManager.A0(parcel);
    }

    //Enums
    public enum Type {
        /**
         * Gson matches the JSON string on each constant, so "6" becomes APNS. The int in
         * parentheses repeats that number for getCode.
         */
        @SerializedName("0")
        GCM(0),

        @SerializedName("6")
        APNS(6),

        @SerializedName("8")
        WNS(8),

        /**
         * Declaration order is not code order. BLACKBERRY has code 7 but comes after WNS with 8,
         * and APNS has ordinal 1 but code 6, so take the numeric value from getCode, not
         * ordinal(). No constant carries code 1.
         */
        @SerializedName("7")
        BLACKBERRY(7),

        @SerializedName("2")
        MSISDN(2),

        @SerializedName("3")
        FACEBOOK_ID(3),

        @SerializedName("4")
        FACEBOOK_TOKEN(4),

        @SerializedName("5")
        COMMUNIQ(5),

        @SerializedName("9")
        CRM_1(9),

        @SerializedName("10")
        CMS_1(10),

        @SerializedName("11")
        FELICA(11),

        @SerializedName("12")
        INTERNAL(12),

        @SerializedName("13")
        VMOB_EXT_ID(13),

        @SerializedName("14")
        AZME(14),

        @SerializedName("15")
        TWITTER_ID(15);

        private final int mCode;

        Type(int code) {
            mCode = code;
        }

        /**
         * Returns the number given to the constructor, which equals the SerializedName text read
         * as an int, for example 15 for TWITTER_ID.
         */
        public final int getCode() {
            return mCode;
        }
    }

    //CREATOR
    public static final Parcelable.Creator<CrossReference> CREATOR = new Parcelable.Creator<CrossReference>() {
        @Override
        public final CrossReference createFromParcel(Parcel parcel) {
            return new CrossReference(parcel);
        }

        @Override
        public final CrossReference[] newArray(int size) {
            return new CrossReference[size];
        }
    };
}
