/*
 * Models one loyalty card, mapped to and from JSON through the SerializedName keys, with a
 * hand-written Parcelable form for passing it between Android components. writeToParcel and the
 * Parcel constructor are a matched pair. The constructor reads primitives directly from the Parcel
 * and hands nullable strings, boxed values, the enum, the nested lists and the tag list to
 * CrossReferencesManager helpers, in exactly the order they were written. The card image is kept
 * only as a name: getCardImageUrl builds a sized URL from it, and setCardImageUrl reduces a URL
 * back to a name, both through CrossReferencesManager.
 */
package co.braviria.sdk.content.loyaltycard.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyCard implements Parcelable {
    /**
     * Holds raw numeric codes under the JSON key "reasonCodes"; InactiveReason names the value 1.
     */
    @SerializedName("reasonCodes")
    private int[] mInactiveReasons;
    @SerializedName("categoryId")
    private int mCategoryId;
    /**
     * The JSON key "loyaltyCardId" supplies the id returned by getId.
     */
    @SerializedName("loyaltyCardId")
    private int mId;
    @SerializedName("initialPoints")
    private int mInitialPoints;
    @SerializedName("maxInstances")
    private int mMaxInstances;
    @SerializedName("pointsRequired")
    private int mPointsRequired;
    /**
     * The JSON key is "weighting", exposed through getWeight and setWeight.
     */
    @SerializedName("weighting")
    private int mWeight;
    @SerializedName("contentTagReferenceCodes")
    private List<String> mTags;
    @SerializedName("assetsPath")
    private String mAssetsPath;
    @SerializedName("cardImage")
    private String mCardImageName;
    @SerializedName("cardImageDescription")
    private String mCardImageDescription;
    @SerializedName("categoryName")
    private String mCategoryName;
    @SerializedName("description")
    private String mDescription;
    /**
     * Start and end dates are kept as raw strings, not parsed into Date, unlike the expiry date in
     * LoyaltyCardExpiryPoints.
     */
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("extendedData")
    private String mExtendedData;
    @SerializedName("instructions")
    private String mInstructions;
    @SerializedName("startDate")
    private String mStartDate;
    @SerializedName("subtitle")
    private String mSubtitle;
    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;
    @SerializedName("title")
    private String mTitle;

    /**
     * Primitive fields such as these read as zero when never set, so a zero cannot be told apart
     * from a missing value.
     */
    @SerializedName("dailyStartTime")
    private int mDailyStartTime;
    @SerializedName("dailyEndTime")
    private int mDailyEndTime;
    @SerializedName("instancesAvailable")
    private int mInstancesAvailable;
    @SerializedName("maxPointsPerDay")
    private double mMaxPointsPerDay;
    @SerializedName("maxPointsRequestsPerDay")
    private double mMaxPointsRequestsPerDay;
    @SerializedName("loyaltyCardType")
    private LoyaltyCardType mLoyaltyCardType;
    /**
     * Boxed so that an absent expiry can stay null, unlike the int fields, which default to zero.
     */
    @SerializedName("pointsExpiryDays")
    private Integer mPointsExpiryInDays;
    @SerializedName("isActive")
    private Boolean mIsActive;
    /**
     * Both lists start empty for an instance made by the no-argument constructor, but setInstances
     * and setOffers can still replace them with null.
     */
    @SerializedName("instances")
    private List<LoyaltyCardInstance> mInstances = new ArrayList<LoyaltyCardInstance>();
    @SerializedName("offers")
    private List<Offer> mOffers = new ArrayList<Offer>();

    /**
     * Creates an empty card to be filled through the setters; the two lists start empty as
     * initialised above.
     */
    public LoyaltyCard() {
    }

    /**
     * Each read must mirror the matching write in writeToParcel in both position and kind.
     * Inserting, removing or reordering a field on one side without the other misaligns every
     * value after it.
     */
    public LoyaltyCard(Parcel src) {
        mId = src.readInt();
        mDailyStartTime = src.readInt();
        mDailyEndTime = src.readInt();
        mMaxInstances = src.readInt();
        mStartDate = CrossReferencesManager.readNullableString(src);
        mEndDate = CrossReferencesManager.readNullableString(src);
        mExtendedData = CrossReferencesManager.readNullableString(src);
        mTitle = CrossReferencesManager.readNullableString(src);
        mSubtitle = CrossReferencesManager.readNullableString(src);
        mDescription = CrossReferencesManager.readNullableString(src);
        mInstructions = CrossReferencesManager.readNullableString(src);
        mTermsAndConditions = CrossReferencesManager.readNullableString(src);
        mPointsRequired = src.readInt();
        mInitialPoints = src.readInt();
        mWeight = src.readInt();
        mCardImageName = CrossReferencesManager.readNullableString(src);
        mCardImageDescription = CrossReferencesManager.readNullableString(src);
        mAssetsPath = CrossReferencesManager.readNullableString(src);
        mInstancesAvailable = src.readInt();
        mMaxPointsPerDay = src.readDouble();
        mMaxPointsRequestsPerDay = src.readDouble();
        // The enum and the nullable integer go through paired helpers, so they must be read in the
        // form writeEnum and writeNullableInteger produce.
        mLoyaltyCardType = CrossReferencesManager.readEnum(src, LoyaltyCardType.class);
        mPointsExpiryInDays = CrossReferencesManager.readNullableInteger(src);
        mCategoryId = src.readInt();
        mCategoryName = CrossReferencesManager.readNullableString(src);
        mIsActive = CrossReferencesManager.readNullableBoolean(src);
        // Parcel.createIntArray pairs with writeIntArray, which records a null array distinctly,
        // so a null array of reasons stays null after the round trip.
        mInactiveReasons = src.createIntArray();
        // Nested lists are read with their element classes so that each element is rebuilt through
        // its own Parcelable form.
        mInstances = CrossReferencesManager.readParcelableList(src, LoyaltyCardInstance.class);
        mOffers = CrossReferencesManager.readParcelableList(src, Offer.class);
        mTags = CrossReferencesManager.readStringList(src);
    }

    /**
     * Android calls this creator to rebuild cards and card arrays from a Parcel; newArray only
     * allocates and leaves every slot null.
     */
    public static final Creator<LoyaltyCard> CREATOR = new Creator<LoyaltyCard>() {
        public final LoyaltyCard createFromParcel(Parcel source) {
            return new LoyaltyCard(source);
        }

        public final LoyaltyCard[] newArray(int size) {
            return new LoyaltyCard[size];
        }
    };

    public String getAssetsPath() {
        return mAssetsPath;
    }

    /**
     * @return A description of the Loyalty Card Image.
     */
    public String getCardImageDescription() {
        return mCardImageDescription;
    }

    /**
     * @return The name of the Loyalty Card image.
     */
    public String getCardImageName() {
        return mCardImageName;
    }

    /**
     * Return a URL which points to the Loyalty Card image with the requested dimensions.
     *
     * @param width  The width for the image.
     * @param height The height for the image.
     * @param format The requested image format.
     * @return A URL String which points to the image.
     */
    public String getCardImageUrl(Integer width, Integer height, ImageFormat format) {
        // The URL is derived only from the stored image name and the requested size and format, so
        // a card with no image name passes null on to buildImageUrl.
        return CrossReferencesManager.buildImageUrl(mCardImageName, width, height, format);
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public int getDailyEndTime() {
        return mDailyEndTime;
    }

    public int getDailyStartTime() {
        return mDailyStartTime;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getExtendedData() {
        return mExtendedData;
    }

    public int getId() {
        return mId;
    }

    /**
     * Returns the field's own array, so a caller that changes an element changes this card too.
     */
    public int[] getInactiveReasons() {
        return mInactiveReasons;
    }

    public int getInitialPoints() {
        return mInitialPoints;
    }

    public List<LoyaltyCardInstance> getInstances() {
        // Never returns null. When the list is null, a fresh empty list is returned, and adding to
        // that list attaches nothing to the card.
        return mInstances == null ? new ArrayList<LoyaltyCardInstance>() : mInstances;
    }

    public int getInstancesAvailable() {
        return mInstancesAvailable;
    }

    public String getInstructions() {
        return mInstructions;
    }

    public LoyaltyCardType getLoyaltyCardType() {
        return mLoyaltyCardType;
    }

    public int getMaxInstances() {
        return mMaxInstances;
    }

    public double getMaxPointsPerDay() {
        return mMaxPointsPerDay;
    }

    public double getMaxPointsRequestsPerDay() {
        return mMaxPointsRequestsPerDay;
    }

    public List<Offer> getOffers() {
        // Unlike getInstances, this has no null guard, so after setOffers(null) it returns null.
        return mOffers;
    }

    /**
     * Null when no expiry is set.
     */
    public Integer getPointsExpiryInDays() {
        return mPointsExpiryInDays;
    }

    public int getPointsRequired() {
        return mPointsRequired;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public List<String> getTags() {
        return mTags;
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getWeight() {
        return mWeight;
    }

    /**
     * Boxed, so it can be null as well as true or false; unboxing it straight into a boolean
     * throws when it is null.
     */
    public Boolean isActive() {
        return mIsActive;
    }

    public void setAssetsPath(String assetsPath) {
        mAssetsPath = assetsPath;
    }

    public void setCardImageDescription(String cardImageDescription) {
        mCardImageDescription = cardImageDescription;
    }

    public void setCardImageName(String cardImageName) {
        mCardImageName = cardImageName;
    }

    /**
     * Stores only the name that imageNameFromUrl derives from the URL, replacing any existing
     * image name; getCardImageUrl later rebuilds a URL from that name.
     */
    public void setCardImageUrl(String cardImageUrl) {
        mCardImageName = CrossReferencesManager.imageNameFromUrl(cardImageUrl);
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public void setDailyEndTime(int dailyEndTime) {
        mDailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(int dailyStartTime) {
        mDailyStartTime = dailyStartTime;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Keeps the caller's array itself, so later changes the caller makes show up in this card.
     */
    public void setInactiveReasons(int[] inactiveReasons) {
        mInactiveReasons = inactiveReasons;
    }

    public void setInitialPoints(int initialPoints) {
        mInitialPoints = initialPoints;
    }

    /**
     * Accepts null, in which case getInstances still returns an empty list.
     */
    public void setInstances(List<LoyaltyCardInstance> instances) {
        mInstances = instances;
    }

    public void setInstancesAvailable(int instancesAvailable) {
        mInstancesAvailable = instancesAvailable;
    }

    public void setInstructions(String instructions) {
        mInstructions = instructions;
    }

    public void setIsActive(Boolean isActive) {
        mIsActive = isActive;
    }

    public void setLoyaltyCardType(LoyaltyCardType loyaltyCardType) {
        mLoyaltyCardType = loyaltyCardType;
    }

    public void setMaxInstances(int maxInstances) {
        mMaxInstances = maxInstances;
    }

    public void setMaxPointsPerDay(double maxPointsPerDay) {
        mMaxPointsPerDay = maxPointsPerDay;
    }

    public void setMaxPointsRequestsPerDay(double maxPointsRequestsPerDay) {
        mMaxPointsRequestsPerDay = maxPointsRequestsPerDay;
    }

    public void setOffers(List<Offer> offers) {
        mOffers = offers;
    }

    public void setPointsExpiryInDays(Integer pointsExpiryInDays) {
        mPointsExpiryInDays = pointsExpiryInDays;
    }

    public void setPointsRequired(int pointsRequired) {
        mPointsRequired = pointsRequired;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        mTermsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWeight(int weight) {
        mWeight = weight;
    }

    /**
     * Zero tells Android that the flattened data holds no special objects such as file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes primitives directly and nullable values through the CrossReferencesManager helpers.
     * The LoyaltyCard(Parcel) constructor reads the same sequence back, so the two must change
     * together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mDailyStartTime);
        dest.writeInt(mDailyEndTime);
        dest.writeInt(mMaxInstances);
        CrossReferencesManager.writeNullableString(dest, mStartDate);
        CrossReferencesManager.writeNullableString(dest, mEndDate);
        CrossReferencesManager.writeNullableString(dest, mExtendedData);
        CrossReferencesManager.writeNullableString(dest, mTitle);
        CrossReferencesManager.writeNullableString(dest, mSubtitle);
        CrossReferencesManager.writeNullableString(dest, mDescription);
        CrossReferencesManager.writeNullableString(dest, mInstructions);
        CrossReferencesManager.writeNullableString(dest, mTermsAndConditions);
        dest.writeInt(mPointsRequired);
        dest.writeInt(mInitialPoints);
        dest.writeInt(mWeight);
        CrossReferencesManager.writeNullableString(dest, mCardImageName);
        CrossReferencesManager.writeNullableString(dest, mCardImageDescription);
        CrossReferencesManager.writeNullableString(dest, mAssetsPath);
        dest.writeInt(mInstancesAvailable);
        dest.writeDouble(mMaxPointsPerDay);
        dest.writeDouble(mMaxPointsRequestsPerDay);
        CrossReferencesManager.writeEnum(dest, mLoyaltyCardType);
        CrossReferencesManager.writeNullableInteger(dest, mPointsExpiryInDays);
        dest.writeInt(mCategoryId);
        CrossReferencesManager.writeNullableString(dest, mCategoryName);
        CrossReferencesManager.writeNullableBoolean(dest, mIsActive);
        dest.writeIntArray(mInactiveReasons);
        // flags is passed on so that nested instances and offers are written with the same options
        // as the card.
        CrossReferencesManager.writeParcelableList(dest, mInstances, flags);
        CrossReferencesManager.writeParcelableList(dest, mOffers, flags);
        CrossReferencesManager.writeStringList(dest, mTags);
    }

    /**
     * Gives names to the codes kept in the inactive reasons array; the private constructor stops
     * instances from being made.
     */
    public static final class InactiveReason {
        /**
         * Names code 1 in the array returned by getInactiveReasons.
         */
        public static final int SEGMENT_TARGETING_NOT_MATCH = 1;

        private InactiveReason() {
        }
    }
}
