/*
 * Holds one beacon region visit for Gson serialization: the region id, the set of beacons seen,
 * the entry time given at construction, and an exit time that stays null until setExitTimestamp is
 * called.
 */
package co.braviria.sdk.location.beacon.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashSet;

public class BeaconRegion {

    @SerializedName("beacons")
    private HashSet<VMobBeacon> mBeacons;

    @SerializedName("entryTime")
    private Date mEntryTimestamp;

    @SerializedName("exitTime")
    private Date mExitTimestamp;

    @SerializedName("id")
    private String mRegionId;



    public BeaconRegion(String regionId, Date entryTimestamp, HashSet<VMobBeacon> beacons) {
        this.mRegionId = regionId;
        this.mEntryTimestamp = entryTimestamp;
        this.mBeacons = beacons;
    }

    public HashSet<VMobBeacon> getBeacons() {
        return mBeacons;
    }

    public Date getEntryTimestamp() {
        return mEntryTimestamp;
    }

    public Date getExitTimestamp() {
        return mExitTimestamp;
    }

    public String getRegionId() {
        return mRegionId;
    }

    /**
     * This is the only field that can change after construction, so an instance can be created on
     * entry and completed later.
     */
    public void setExitTimestamp(Date exitTimestamp) {
        this.mExitTimestamp = exitTimestamp;
    }

}
