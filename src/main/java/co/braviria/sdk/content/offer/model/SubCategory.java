/*
 * Holds a sub-category's numeric id and name, which Gson fills from JSON and which pass between
 * Android components as a Parcelable.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class SubCategory implements Parcelable {

    public static final Creator<SubCategory> CREATOR = new Parcelable.Creator<SubCategory>() {

        @Override
        public SubCategory createFromParcel(Parcel in) {
            return new SubCategory(in);
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    /**
     * If the JSON has no id key, mId stays 0.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    public SubCategory() {
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id first and then the name; the Parcel constructor must read them in this same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        CrossReferencesManager.P0(dest, mName);
    }

    /**
     * Reads the id and then the name, mirroring writeToParcel, while the no-argument constructor
     * leaves both at their defaults.
     */
    public SubCategory(Parcel in) {
        mId = in.readInt();
        mName = CrossReferencesManager.A0(in);
    }
}
