/*
 * Describes one beacon by proximity UUID, major and minor numbers plus a distance value,
 * serialized by Gson under the names given and passed between Android components as a Parcelable.
 * Identity uses only UUID, major and minor, so two readings of the same beacon at different
 * distances are equal and collapse into one entry of a HashSet, such as the beacon set of
 * BeaconRegion.
 */
package co.braviria.sdk.location.beacon.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class VMobBeacon implements Parcelable {

    @SerializedName("proximityUuid")
    private String mUuid;

    @SerializedName("majorNumber")
    private int mMajor;

    @SerializedName("minorNumber")
    private int mMinor;

    /**
     * Gson maps the JSON key signalStrength onto this field, which the getters and setters call
     * distance.
     */
    @SerializedName("signalStrength")
    private double mDistance;

    public VMobBeacon () {
    }

    public VMobBeacon(String uuid, int major, int minor, double distance) {
        mUuid = uuid;
        mMajor = major;
        mMinor = minor;
        mDistance = distance;
    }

    public double getDistance() {
        return mDistance;
    }

    public int getMajor() {
        return mMajor;
    }

    public int getMinor() {
        return mMinor;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setDistance(double distance) {
        this.mDistance = distance;
    }

    public void setMajor(int major) {
        this.mMajor = major;
    }

    public void setMinor(int minor) {
        this.mMinor = minor;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VMobBeacon)) return false;

        VMobBeacon b = (VMobBeacon) o;

        // mDistance is left out, so equality follows the beacon's identity rather than its latest
        // reading, and mUuid must be non-null on the receiver.
        return mUuid.equals(b.mUuid) && mMajor == b.mMajor && mMinor == b.mMinor;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal beacons share a hash; e.g. major 1, minor
        // 2 and major 2, minor 1 hash alike but are not equal.
        return mUuid.hashCode() + mMajor + mMinor;
    }

    @Override
    public String toString() {
        return String.format("%s, %d, %d", mUuid, mMajor, mMinor);
    }

    /* Parcelable Implementing */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes UUID, major, minor and distance in that order; the Parcel constructor reads them back
     * in the same order, so changing one side alone shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        /* Write UUID */
        CrossReferencesManager.writeStringToParcel(dest, mUuid);

        /* Write Params */
        dest.writeInt(mMajor);
        dest.writeInt(mMinor);
        dest.writeDouble(mDistance);
    }

    public static final Parcelable.Creator<VMobBeacon> CREATOR
            = new Parcelable.Creator<VMobBeacon>() {
        @Override
        public final VMobBeacon createFromParcel(Parcel in) {
            return new VMobBeacon(in);
        }

        @Override
        public final VMobBeacon[] newArray(int size) {
            return new VMobBeacon[size];
        }
    };

    /**
     * Used by CREATOR; reads the UUID through the helper that matches the one used for writing,
     * then major, minor and distance.
     */
    public VMobBeacon (Parcel src) {
        /* Read UUID */
        mUuid = CrossReferencesManager.readStringFromParcel(src);

        /* Read Params */
        mMajor = src.readInt();
        mMinor = src.readInt();
        mDistance = src.readDouble();
    }
}
