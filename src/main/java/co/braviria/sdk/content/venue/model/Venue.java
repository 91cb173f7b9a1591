/*
 * Holds one venue as Gson decodes it from JSON, with each field bound to a key by @SerializedName,
 * and lets it cross Android component boundaries as a Parcelable. Every field also has a setter,
 * so an instance can be built or patched in code. writeToParcel and the Parcel constructor must
 * walk the fields in one identical order, because a Parcel is read back by position with no field
 * names. toString renders a multi-line text dump that includes nested open hours and offers.
 */
package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Venue implements Parcelable {

    /**
     * This is a primitive int, so a venue whose JSON lacks an id ends up with 0 rather than null;
     * the same holds for merchantId and regionId.
     */
    @SerializedName("id")
    private int mId;
    @SerializedName("externalId")
    private String mExternalId;
    @SerializedName("merchantId")
    private int mMerchantId;
    @SerializedName("name")
    private String mName;
    /**
     * This single-line address is kept alongside the split addressLine1 to addressLine3, city,
     * postCode and country fields, and nothing here keeps them in step.
     */
    @SerializedName("address")
    private String mAddress;
    @SerializedName("phone")
    private String mPhoneNumber;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("web")
    private String mWebsite;
    /**
     * Stays null, not empty, when the JSON has no openHours key, which is why toString checks it
     * before looping.
     */
    @SerializedName("openHours")
    private List<OpenHours> mOpenHours;
    /**
     * A boxed Double, so a missing coordinate stays null and can be told apart from 0.0; callers
     * must check it before unboxing.
     */
    @SerializedName("latitude")
    private Double mLatitude;
    @SerializedName("longitude")
    private Double mLongitude;
    @SerializedName("distanceFromCurrentLocation")
    private Float mDistanceFromCurrentLocation;
    @SerializedName("regionId")
    private int mRegionId;
    @SerializedName("postCode")
    private String mPostCode;
    @SerializedName("city")
    private String mCity;
    @SerializedName("addressLine1")
    private String mAddressLine1;
    @SerializedName("addressLine2")
    private String mAddressLine2;
    @SerializedName("addressLine3")
    private String mAddressLine3;
    @SerializedName("country")
    private String mCountry;
    /**
     * A plain string list, in contrast to the object lists openHours and offers.
     */
    @SerializedName("features")
    private List<String> mFeatures;
    @SerializedName("offers")
    private List<Offer> mOffers;
    /**
     * Exposed as getTags and setTags even though the JSON key is contentTagReferenceCodes.
     */
    @SerializedName("contentTagReferenceCodes")
    private List<String> mTags;
    @SerializedName("extendedData")
    private String mExtendedData;

    public Venue() {
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAddressLine1() {
        return mAddressLine1;
    }

    public String getAddressLine2() {
        return mAddressLine2;
    }

    public String getAddressLine3() {
        return mAddressLine3;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public Float getDistanceFromCurrentLocation() {
        return mDistanceFromCurrentLocation;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public String getExternalId() {
        return mExternalId;
    }

    /**
     * Returns the internal list itself, so any change a caller makes to it is visible in this
     * Venue and in later parcelling.
     */
    public List<String> getFeatures() {
        return mFeatures;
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

    public int getMerchantId() {
        return mMerchantId;
    }

    public String getName() {
        return mName;
    }

    public List<Offer> getOffers() {
        return mOffers;
    }

    public List<OpenHours> getOpenHours() {
        return mOpenHours;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getPostCode() {
        return mPostCode;
    }

    public int getRegionId() {
        return mRegionId;
    }

    public List<String> getTags() {
        return mTags;
    }

    public String getWebsite() {
        return mWebsite;
    }

    //-----------------------------------------------------------------------------------
    // Setters
    //-----------------------------------------------------------------------------------

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setAddressLine1(String addressLine1) {
        mAddressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        mAddressLine2 = addressLine2;
    }

    public void setAddressLine3(String addressLine3) {
        mAddressLine3 = addressLine3;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public void setDistanceFromCurrentLocation(Float distanceFromCurrentLocation) {
        mDistanceFromCurrentLocation = distanceFromCurrentLocation;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setExternalId(String externalId) {
        mExternalId = externalId;
    }

    /**
     * Stores the given list reference as is, so the caller and this Venue share it afterwards;
     * null is accepted and is later skipped by toString.
     */
    public void setFeatures(List<String> features) {
        mFeatures = features;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setMerchantId(int merchantId) {
        mMerchantId = merchantId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setOffers(List<Offer> offers) {
        mOffers = offers;
    }

    public void setOpenHours(List<OpenHours> openHours) {
        mOpenHours = openHours;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setPostCode(String postCode) {
        mPostCode = postCode;
    }

    public void setRegionId(int regionId) {
        mRegionId = regionId;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    @Override
    public String toString() {
        // Builds the dump line by line, ending each value with a space and a newline; null strings
        // print as null through %s.
        final StringBuilder result = new StringBuilder();
        result.append(String.format("id : %d \n", mId));
        result.append(String.format("name : %s \n", mName));
        result.append(String.format("address : %s \n", mAddress));
        result.append(String.format("phone : %s \n", mPhoneNumber));
        result.append(String.format("email : %s \n", mEmail));
        result.append(String.format("web : %s \n", mWebsite));
        // Boxed coordinates are printed through toString only when non-null, so latitude 51.5
        // gives latitude : 51.5 and a missing one gives latitude : null.
        result.append(String.format("latitude : %s \n", mLatitude == null ? "null" : mLatitude.toString()));
        result.append(String.format("longitude : %s \n", mLongitude == null ? "null" : mLongitude.toString()));
        result.append(String.format("regionId : %d \n", mRegionId));
        result.append(String.format("postCode : %s \n", mPostCode));
        result.append(String.format("city : %s \n", mCity));
        result.append(String.format("addressLine1 : %s \n", mAddressLine1));
        result.append(String.format("addressLine2 : %s \n", mAddressLine2));
        result.append(String.format("addressLine3 : %s \n", mAddressLine3));
        result.append(String.format("country : %s \n", mCountry));
        result.append(String.format("distanceFromCurrentLocation : %s \n", mDistanceFromCurrentLocation == null ? "null" : mDistanceFromCurrentLocation.toString()));
        // Each open-hours entry adds its own four lines plus an extra space and newline, so a line
        // holding a single space separates the entries.
        if (mOpenHours != null) {
            for (final OpenHours openHours : mOpenHours) {
                result.append(String.format("%s \n", openHours.toString()));
            }
        }
        result.append(String.format("extendedData : %s \n", mExtendedData));
        result.append(String.format("externalId : %s \n", mExternalId));
        // A null list is skipped entirely and an empty list adds nothing either, so the dump
        // cannot tell the two apart.
        if (mFeatures != null) {
            for (final String feature : mFeatures) {
                result.append(String.format("feature : %s \n", feature));
            }
        }
        if (mOffers != null) {
            for (final Offer offer : mOffers) {
                result.append(String.format("offer : %s \n", offer.toString()));
            }
        }
        return result.toString();
    }

    //-----------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. Ints go straight through writeInt and every other
        // field through a CrossReferencesManager helper. The Parcel constructor must read them
        // back in exactly this order, so a new field needs a write and a read at the same position
        // in both.
        dest.writeInt(mId);
        CrossReferencesManager.P0(dest, mExternalId);
        dest.writeInt(mMerchantId);
        CrossReferencesManager.P0(dest, mName);
        CrossReferencesManager.P0(dest, mAddress);
        CrossReferencesManager.P0(dest, mPhoneNumber);
        CrossReferencesManager.P0(dest, mEmail);
        CrossReferencesManager.P0(dest, mWebsite);
        // The two object lists, openHours here and offers below, are the only fields that receive
        // flags, and their reads pass the element class, OpenHours or Offer.
        CrossReferencesManager.U0(dest, mOpenHours, flags);
        // Latitude and longitude share one helper and are read back with one matching helper in
        // latitude-then-longitude order, so swapping either side would silently swap the
        // coordinates.
        CrossReferencesManager.L0(dest, mLatitude);
        CrossReferencesManager.L0(dest, mLongitude);
        CrossReferencesManager.N0(dest, mDistanceFromCurrentLocation);
        dest.writeInt(mRegionId);
        CrossReferencesManager.P0(dest, mPostCode);
        CrossReferencesManager.P0(dest, mCity);
        CrossReferencesManager.P0(dest, mAddressLine1);
        CrossReferencesManager.P0(dest, mAddressLine2);
        CrossReferencesManager.P0(dest, mAddressLine3);
        CrossReferencesManager.P0(dest, mCountry);
        // Features and tags use the same helper pair but are not adjacent: offers sits between
        // them, and the reader must keep that gap.
        CrossReferencesManager.V0(dest, mFeatures);
        CrossReferencesManager.U0(dest, mOffers, flags);
        CrossReferencesManager.V0(dest, mTags);
        CrossReferencesManager.P0(dest, mExtendedData);

    }

    public Venue(Parcel source) {
        // Each read mirrors writeToParcel step for step; one misplaced read shifts every later
        // field, so values land in the wrong members or the read fails.
        mId = source.readInt();
        mExternalId = CrossReferencesManager.A0(source);
        mMerchantId = source.readInt();
        mName = CrossReferencesManager.A0(source);
        mAddress = CrossReferencesManager.A0(source);
        mPhoneNumber = CrossReferencesManager.A0(source);
        mEmail = CrossReferencesManager.A0(source);
        mWebsite = CrossReferencesManager.A0(source);
        // The element class given here must match what was written: OpenHours for open hours, and
        // Offer for offers below.
        mOpenHours = CrossReferencesManager.z0(source, OpenHours.class);
        mLatitude = CrossReferencesManager.r0(source);
        mLongitude = CrossReferencesManager.r0(source);
        mDistanceFromCurrentLocation = CrossReferencesManager.u0(source);
        mRegionId = source.readInt();
        mPostCode = CrossReferencesManager.A0(source);
        mCity = CrossReferencesManager.A0(source);
        mAddressLine1 = CrossReferencesManager.A0(source);
        mAddressLine2 = CrossReferencesManager.A0(source);
        mAddressLine3 = CrossReferencesManager.A0(source);
        mCountry = CrossReferencesManager.A0(source);
        mFeatures = CrossReferencesManager.B0(source);
        mOffers = CrossReferencesManager.z0(source, Offer.class);
        mTags = CrossReferencesManager.B0(source);
        mExtendedData = CrossReferencesManager.A0(source);
    }

    /**
     * Android calls createFromParcel to rebuild a Venue from a parcel and newArray to size arrays,
     * whose slots start out null.
     */
    public static final Parcelable.Creator<Venue> CREATOR = new Parcelable.Creator<Venue>() {
        @Override
        public Venue createFromParcel(Parcel source) {
            return new Venue(source);
        }

        @Override
        public Venue[] newArray(int size) {
            return new Venue[size];
        }
    };
}
