/*
 * Plain data record for one tracked activity, whose fields map to JSON keys through Gson's
 * SerializedName names. ActivityFactory fills the common fields (type, source time, time-zone
 * offset, creation date, last known location) and then the type-specific ones.
 * ActivitiesSendRequest serializes lists of these records and writes the type as its code. Boxed
 * number types let a field stay null when it does not apply. The two transient fields are kept
 * only in memory and are left out of the JSON.
 */
package co.braviria.sdk.activity.model;

import co.braviria.sdk.location.beacon.model.VMobBeacon;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class Activity {

    /**
     * Each new instance gets a fresh random UUID here, which setId can replace.
     */
    @SerializedName("id")
    private UUID mId = UUID.randomUUID();

    /**
     * Holds already formatted text; ActivityFactory fills it from CrossReferencesManager's date
     * format, with the offset stored separately below.
     */
    @SerializedName("sourceActivityTime")
    private String mSourceTime;

    @SerializedName("sourceActivityTimeZoneOffset")
    private String mSourceTimeZoneOffset;

    @SerializedName("latitude")
    private Double mLatitude;

    @SerializedName("longitude")
    private Double mLongitude;

    @SerializedName("locationSource")
    private String mLocationSource;

    /**
     * Null when the location fix reports no accuracy; geofence activities set it to 1.
     */
    @SerializedName("locationAccuracy")
    private Float mLocationAccuracy;

    /**
     * Serialized under actionTypeCode, and ActivitiesSendRequest's adapter writes only the type's
     * code rather than its default form.
     */
    @SerializedName("actionTypeCode")
    private ActivityType mType;

    @SerializedName("actionCode")
    private String mActionCode;

    @SerializedName("actionValue1")
    private String mActionValue1;

    @SerializedName("actionValue2")
    private String mActionValue2;

    @SerializedName("actionValue3")
    private String mActionValue3;

    @SerializedName("itemCode")
    private String mItemCode;

    /**
     * itemId and itemCode together name the item acted on; the factory pairs each id with a
     * one-letter code, and the offer factories use O.
     */
    @SerializedName("itemId")
    private Integer mItemId;

    @SerializedName("venueId")
    private Integer mVenueId;

    @SerializedName("merchantId")
    private Integer mMerchantId;

    /**
     * getBeacons and setBeacons hand over this list itself, so changes made by a caller show up in
     * the activity.
     */
    @SerializedName("beacons")
    private ArrayList<VMobBeacon> mBeacons;

    /**
     * Transient, so Gson skips it when serializing; it stays null until setSendTimestamp is
     * called.
     */
    private transient Long mSendTimestamp;

    /**
     * Also transient and kept apart from mSourceTime; the factory sets both from separate clock
     * readings.
     */
    private transient Date mCreationDate;

    public String getActionCode() {
        return mActionCode;
    }

    public String getActionValue1() {
        return mActionValue1;
    }

    public String getActionValue2() {
        return mActionValue2;
    }

    public String getActionValue3() {
        return mActionValue3;
    }

    public ArrayList<VMobBeacon> getBeacons() {
        return mBeacons;
    }

    /**
     * @return the creation date of this activity
     */
    public Date getCreationDate() {
        return mCreationDate;
    }

    /**
     * @return the unique identifier of this activity
     */
    public UUID getId() {
        return mId;
    }

    public String getItemCode() {
        return mItemCode;
    }

    public Integer getItemId() {
        return mItemId;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Float getLocationAccuracy() {
        return mLocationAccuracy;
    }

    public String getLocationSource() {
        return mLocationSource;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public Integer getMerchantId() {
        return mMerchantId;
    }

    public Long getSendTimestamp() {
        return mSendTimestamp;
    }

    /**
     * @return the activity's date and time at which the event occurred
     */
    public String getSourceTime() {
        return mSourceTime;
    }

    public String getSourceTimeZoneOffset() {
        return mSourceTimeZoneOffset;
    }

    public ActivityType getType() {
        return mType;
    }

    public Integer getVenueId() {
        return mVenueId;
    }

    public void setActionCode(String actionCode) {
        mActionCode = actionCode;
    }

    public void setActionValue1(String actionValue1) {
        mActionValue1 = actionValue1;
    }

    public void setActionValue2(String actionValue2) {
        mActionValue2 = actionValue2;
    }

    public void setActionValue3(String actionValue3) {
        mActionValue3 = actionValue3;
    }

    public void setBeacons(ArrayList<VMobBeacon> beacons) {
        mBeacons = beacons;
    }

    public void setCreationDate(Date creationDate) {
        mCreationDate = creationDate;
    }

    public void setId(UUID id) {
        mId = id;
    }

    public void setItemCode(String itemCode) {
        mItemCode = itemCode;
    }

    public void setItemId(Integer itemId) {
        mItemId = itemId;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public void setLocationAccuracy(Float locationAccuracy) {
        mLocationAccuracy = locationAccuracy;
    }

    public void setLocationSource(String locationSource) {
        mLocationSource = locationSource;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setMerchantId(Integer merchantId) {
        mMerchantId = merchantId;
    }

    public void setSendTimestamp(Long sendTimestamp) {
        mSendTimestamp = sendTimestamp;
    }

    /**
     * Sets the activity's date and time at which the event occurred.
     * @see #setSourceTimeZoneOffset(String)
     */
    public void setSourceTime(String sourceTime) {
        mSourceTime = sourceTime;
    }

    public void setSourceTimeZoneOffset(String sourceTimeZoneOffset) {
        mSourceTimeZoneOffset = sourceTimeZoneOffset;
    }

    public void setType(ActivityType type) {
        mType = type;
    }

    public void setVenueId(Integer venueId) {
        mVenueId = venueId;
    }

    /**
     * Prints the type and action code joined by a space; a missing one appears as the word null.
     */
    @Override
    public String toString() {
        return mType + " " + mActionCode;
    }
}
