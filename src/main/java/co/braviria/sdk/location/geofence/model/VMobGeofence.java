package co.braviria.sdk.location.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

/**
 * Geofencing entity used to transmit geofencing data between server and client (e.g. geofencing
 * center, tile, etc.).
 * @hide
 */
public class VMobGeofence implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("radius")
    private float mRadius;

    /**
     * Creates an instance of geofence. You have to invoke all necessary setter methods
     * before you can use the properties.
     */
    public VMobGeofence() {
    }

    /**
     * Equality rests on the identifier alone: two geofences with the same id but different
     * coordinates or radius compare equal. mId must be set before comparing.
     */
    @Override
    public boolean equals(Object o) {

        if (o instanceof VMobGeofence == false){
            return false;
        }

        // The type check runs first, so a null argument returns false instead of reaching the id
        // comparison.
        return (o == this) || mId.equals(((VMobGeofence)o).getId());
    }

    /**
     * Gets geofence identifier.
     * @return Geofence identifier.
     */
    public String getId() {
        return mId;
    }

    /**
     * Gets geofence latitude.
     * @return Geofence latitude.
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Gets geofence longitude.
     * @return Geofence longitude.
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Gets geofence radius.
     * @return Geofence radius.
     */
    public float getRadius() {
        return mRadius;
    }

    /**
     * Kept in step with equals, since both use only mId. This lets geofences act as set or map
     * keys while their id stays unchanged.
     */
    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    /**
     * Sets geofence identifier.
     * @param id New geofence identifier value.
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * Sets geofence latitude.
     * @param latitude New latitude value.
     */
    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    /**
     * Sets geofence longitude.
     * @param longitude New longitude value.
     */
    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    /**
     * Sets geofence radius.
     * @param radius New radius value.
     */
    public void setRadius(float radius) {
        mRadius = radius;
    }

    @Override
    public String toString() {
        return String.format(
                "ID: %s, Latitude: %s, Longitude: %s, Radius: %s",
                mId,
                mLatitude,
                mLongitude,
                mRadius);
    }

    //region Parcelable implementation
    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Creates an instance of {@link VMobGeofence} from a {@link Parcel}.
     * @param parcel Parcel to read the data from.
     */
    public VMobGeofence(Parcel parcel) {
        // Fields are read in the order writeToParcel writes them: id, latitude, longitude, radius.
        // Changing one side without the other shifts every later value.
        mId = CrossReferencesManager.A0(parcel);
        mLatitude = parcel.readDouble();
        mLongitude = parcel.readDouble();
        mRadius = parcel.readFloat();
    }

    public static final Parcelable.Creator<VMobGeofence> CREATOR
            = new Parcelable.Creator<VMobGeofence>() {
        public VMobGeofence createFromParcel(Parcel in) {
            return new VMobGeofence(in);
        }

        public VMobGeofence[] newArray(int size) {
            return new VMobGeofence[size];
        }
    };

    /**
     * Write order must mirror the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CrossReferencesManager.P0(dest, mId);
        dest.writeDouble(mLatitude);
        dest.writeDouble(mLongitude);
        dest.writeFloat(mRadius);
    }
    //endregion
}
