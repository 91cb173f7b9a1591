/*
 * Holds a city record that Gson fills from the JSON keys id, stateId, name, locationLat and
 * locationLong, and that Android passes between components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them: id, stateId, name, latitude,
 * longitude. Any new field must take the same position in both methods.
 */
package co.braviria.sdk.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

/**
 * City entity
 */
public class City implements Parcelable {

    // Identifier
    @SerializedName("id")
    private int mId;

    // Identifier of the state the city belongs to
    @SerializedName("stateId")
    private int mStateId;

    // Name of the city
    @SerializedName("name")
    private String mName;

    /**
     * Boxed Double rather than double, so the coordinate stays null when the JSON has no
     * locationLat key, and getLatitude hands that null back unchanged.
     */
    @SerializedName("locationLat")
    private Double mLatitude;

    @SerializedName("locationLong")
    private Double mLongitude;

    public City() {
    }

    public int getId() {
        return mId;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public int getStateId() {
        return mStateId;
    }

    //region Parcelable Implementation
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Initializes a new City instance from a {@link Parcel}.
     *
     * @param in Parcel to read state from
     */
    public City(Parcel in) {
        mId = in.readInt();
        mStateId = in.readInt();
        mName = CrossReferencesManager.A0(in);
        // Coordinates use a different CrossReferencesManager call than the name does, matching the
        // two boxed-Double writes at the end of writeToParcel.
        mLatitude = CrossReferencesManager.r0(in);
        mLongitude = CrossReferencesManager.r0(in);
    }

    /**
     * Android looks up this static CREATOR field to rebuild City objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<City> CREATOR = new Creator<City>() {

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }

        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mStateId);
        CrossReferencesManager.P0(dest, mName);
        CrossReferencesManager.L0(dest, mLatitude);
        CrossReferencesManager.L0(dest, mLongitude);
    }
    //endregion

}
