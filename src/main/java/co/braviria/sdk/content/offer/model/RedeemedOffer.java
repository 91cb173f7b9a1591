/*
 * Holds one redeemed offer as read from JSON by Gson and passes it between Android components as a
 * Parcelable. Gson fills the fields by the key in each @SerializedName, and plain getters and
 * setters expose them. The three image-URL getters and setters pass image names through
 * CrossReferencesManager.G and L. writeToParcel and the Parcel constructor write and read the same
 * fields in one fixed order, and CREATOR uses that constructor to rebuild instances. Nothing
 * validates the fields, so any object, list or date may be null.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RedeemedOffer implements Parcelable {

    /**
     * Android rebuilds Parcelable instances through this static field named CREATOR;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<RedeemedOffer> CREATOR = new Creator<RedeemedOffer>() {
        @Override
        public RedeemedOffer createFromParcel(Parcel in) {
            return new RedeemedOffer(in);
        }

        @Override
        public RedeemedOffer[] newArray(int size) {
            return new RedeemedOffer[size];
        }
    };

    /**
     * Gson matches JSON keys to the annotation value, not to the field name, so renaming a Java
     * field keeps the mapping while changing the string breaks it; here the key
     * altImageDescription fills the alternative image's description.
     */
    @SerializedName("altImageDescription")
    private String mOfferAltImageDescription;

    @SerializedName("altImagePath")
    private String mOfferAltImageName;

    @SerializedName("promoImageDescription")
    private String mOfferImageDescription;

    /**
     * The JSON key promoImagePath fills the main offer image name, and setOfferImageUrl writes to
     * this same field.
     */
    @SerializedName("promoImagePath")
    private String mOfferImageName;

    /**
     * Gson leaves a primitive int at 0 when its key is absent from the JSON, so a 0 here cannot be
     * told apart from a missing id.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("offerId")
    private int mOfferId;

    @SerializedName("offerInstanceUniqueId")
    private String mOfferInstanceId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    // Dates of the validity of the offer
    @SerializedName("startDate")
    private Date mStartDate;
    @SerializedName("endDate")
    private Date mEndDate;

    /* Date the offer was last updated. */
    @SerializedName("lastUpdatedAt")
    private Date mLastUpdateDate;

    @SerializedName("termsAndConditions")
    private String mTermsAndConditions;

    /* Type of code selected for this offer. */
    @SerializedName("codeType")
    private RedemptionType mRedemptionType;

    /* Redemption text displayed with the offer. */
    @SerializedName("redemptionText")
    private String mRedemptionText;

    /* Name of the redemption image. */
    @SerializedName("redemptionImage")
    private String mRedemptionImageName;

    @SerializedName("redeemedAt")
    private Date mRedemptionDate;

    /**
     * The key redemptionTextExpiry fills the redemption expiry date, a separate field from
     * mEndDate.
     */
    @SerializedName("redemptionTextExpiry")
    private Date mRedemptionExpiryDate;

    // Merchant's id.
    @SerializedName("merchantId")
    private int mMerchantId;

    // Venue ids.
    @SerializedName("venueIds")
    private List<Integer> mVenueIds;

    // Success URL for the payment provider.
    @SerializedName("paymentProviderSuccessUrl")
    private String mPaymentProviderSuccessUrl;

    // Gift information
    @SerializedName("isAGift")
    private boolean mGift;

    /**
     * The gift fields are set independently: no code ties mGiftId, mGiftBatchId or mGiftedDate to
     * mGift being true.
     */
    @SerializedName("giftId")
    private String mGiftId;

    @SerializedName("giftBatchId")
    private String mGiftBatchId;

    @SerializedName("giftedOnDate")
    private Date mGiftedDate;

    /**
     * mBurnt and mBurnDate are likewise independent; setBurnt does not touch the date, so both
     * need setting to stay consistent.
     */
    @SerializedName("burnt")
    private boolean mBurnt;

    @SerializedName("burntAt")
    private Date mBurnDate;

    /* Reward information */
    @SerializedName("isReward")
    private boolean mReward;

    /**
     * Leaves every field at its Java default (null, 0 or false) until Gson or the setters fill it.
     */
    public RedeemedOffer() {
    }

    public Date getBurnDate() {
        return mBurnDate;
    }

    public String getDescription() {
        return mDescription;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public String getGiftBatchId() {
        return mGiftBatchId;
    }

    public String getGiftId() {
        return mGiftId;
    }

    public Date getGiftedDate() {
        return mGiftedDate;
    }

    public int getId() {
        return mId;
    }

    public Date getLastUpdateDate() {
        return mLastUpdateDate;
    }

    public int getMerchantId() {
        return mMerchantId;
    }

    public String getOfferAlternativeImageDescription() {
        return mOfferAltImageDescription;
    }

    public String getOfferAlternativeImageName() {
        return mOfferAltImageName;
    }

    /**
     * Passes the stored alternative image name, the requested width and height as boxed Integers,
     * and the format on to CrossReferencesManager.G, and returns its result unchanged.
     */
    public String getOfferAlternativeImageUrl(Integer imageWidth, Integer imageHeight, ImageFormat imageFormat) {
        return CrossReferencesManager.G(mOfferAltImageName, imageWidth, imageHeight, imageFormat);
    }

    public int getOfferId() {
        return mOfferId;
    }

    public String getOfferImageDescription() {
        return mOfferImageDescription;
    }

    public String getOfferImageName() {
        return mOfferImageName;
    }

    /**
     * Same route as the alternative image getter, but starting from mOfferImageName.
     */
    public String getOfferImageUrl(Integer imageWidth, Integer imageHeight, ImageFormat imageFormat) {
        return CrossReferencesManager.G(mOfferImageName, imageWidth, imageHeight, imageFormat);
    }

    public String getOfferInstanceId() {
        return mOfferInstanceId;
    }

    public String getPaymentProviderSuccessUrl() {
        return mPaymentProviderSuccessUrl;
    }

    public Date getRedemptionDate() {
        return mRedemptionDate;
    }

    public Date getRedemptionExpiryDate() {
        return mRedemptionExpiryDate;
    }

    public String getRedemptionImageName() {
        return mRedemptionImageName;
    }


    /**
     * Same route again, starting from mRedemptionImageName.
     */
    public String getRedemptionImageUrl(Integer imageWidth, Integer imageHeight, ImageFormat imageFormat) {
        return CrossReferencesManager.G(mRedemptionImageName, imageWidth, imageHeight, imageFormat);
    }

    public String getRedemptionText() {
        return mRedemptionText;
    }

    public RedemptionType getRedemptionType() {
        return mRedemptionType;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public String getTermsAndConditions() {
        return mTermsAndConditions;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this object.
     */
    public List<Integer> getVenueIds() {
        return mVenueIds;
    }

    public boolean isBurnt() {
        return mBurnt;
    }

    public boolean isGift() {
        return mGift;
    }

    public boolean isReward() {
        return mReward;
    }

    public void setBurnDate(Date burnDate) {
        mBurnDate = burnDate;
    }

    public void setBurnt(boolean burnt) {
        mBurnt = burnt;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    public void setGift(boolean gift) {
        mGift = gift;
    }

    public void setGiftBatchId(String giftBatchId) {
        mGiftBatchId = giftBatchId;
    }

    public void setGiftId(String giftId) {
        mGiftId = giftId;
    }

    public void setGiftedDate(Date giftedDate) {
        mGiftedDate = giftedDate;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        mLastUpdateDate = lastUpdateDate;
    }

    public void setMerchantId(int merchantId) {
        mMerchantId = merchantId;
    }

    public void setOfferAlternativeImageDescription(String offerAltImageDescription) {
        mOfferAltImageDescription = offerAltImageDescription;
    }

    public void setOfferAlternativeImageName(String offerAltImageName) {
        mOfferAltImageName = offerAltImageName;
    }

    /**
     * Takes a URL but stores the result of CrossReferencesManager.L in the alternative image name
     * field, so getOfferAlternativeImageName returns that result afterwards.
     */
    public void setOfferAlternativeImageUrl(String offerAltImageUrl) {
        mOfferAltImageName = CrossReferencesManager.L(offerAltImageUrl);
    }

    public void setOfferId(int offerId) {
        mOfferId = offerId;
    }

    public void setOfferImageDescription(String offerImageDescription) {
        mOfferImageDescription = offerImageDescription;
    }

    public void setOfferImageName(String offerImageName) {
        mOfferImageName = offerImageName;
    }

    /**
     * Like the alternative image setter, this overwrites mOfferImageName with the result of L
     * rather than keeping the URL.
     */
    public void setOfferImageUrl(String offerImageUrl) {
        mOfferImageName = CrossReferencesManager.L(offerImageUrl);
    }

    public void setOfferInstanceId(String offerInstanceId) {
        mOfferInstanceId = offerInstanceId;
    }

    public void setPaymentProviderSuccessUrl(String paymentProviderSuccessUrl) {
        mPaymentProviderSuccessUrl = paymentProviderSuccessUrl;
    }

    public void setRedemptionDate(Date redemptionDate) {
        mRedemptionDate = redemptionDate;
    }

    public void setRedemptionExpiryDate(Date redemptionExpiryDate) {
        mRedemptionExpiryDate = redemptionExpiryDate;
    }

    public void setRedemptionImageName(String redemptionImageName) {
        mRedemptionImageName = redemptionImageName;
    }

    /**
     * Overwrites mRedemptionImageName with the result of L applied to the given URL.
     */
    public void setRedemptionImageUrl(String redemptionImageUrl) {
        mRedemptionImageName = CrossReferencesManager.L(redemptionImageUrl);
    }

    public void setRedemptionText(String redemptionText) {
        mRedemptionText = redemptionText;
    }

    public void setRedemptionType(RedemptionType redemptionType) {
        mRedemptionType = redemptionType;
    }

    public void setReward(boolean reward) {
        mReward = reward;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        mTermsAndConditions = termsAndConditions;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVenueIds(List<Integer> venueIds) {
        mVenueIds = venueIds;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that the
     * Parcelable contract would need flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position, not by name, so the Parcel constructor must read them back
     * in exactly this order; adding, removing or reordering a field here needs the same change
     * there, or every later value lands in the wrong field. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mOfferId);
        // Object fields go through one CrossReferencesManager helper per field type, while the
        // three int fields use writeInt directly.
        CrossReferencesManager.P0(dest, mOfferInstanceId);
        CrossReferencesManager.P0(dest, mTitle);
        CrossReferencesManager.P0(dest, mDescription);
        CrossReferencesManager.Q0(dest, mStartDate);
        CrossReferencesManager.Q0(dest, mEndDate);
        CrossReferencesManager.Q0(dest, mLastUpdateDate);
        CrossReferencesManager.P0(dest, mTermsAndConditions);
        // mRedemptionType goes through M0, and the constructor reads it back at the same position
        // with s0.
        CrossReferencesManager.M0(dest, mRedemptionType);
        CrossReferencesManager.P0(dest, mRedemptionText);
        CrossReferencesManager.P0(dest, mRedemptionImageName);
        CrossReferencesManager.Q0(dest, mRedemptionDate);
        CrossReferencesManager.Q0(dest, mRedemptionExpiryDate);
        dest.writeInt(mMerchantId);
        CrossReferencesManager.T0(dest, mVenueIds);
        CrossReferencesManager.P0(dest, mPaymentProviderSuccessUrl);
        CrossReferencesManager.K0(dest, mGift);
        CrossReferencesManager.P0(dest, mGiftId);
        CrossReferencesManager.P0(dest, mGiftBatchId);
        CrossReferencesManager.Q0(dest, mGiftedDate);
        CrossReferencesManager.K0(dest, mBurnt);
        CrossReferencesManager.Q0(dest, mBurnDate);
        CrossReferencesManager.K0(dest, mReward);
        // The image names and descriptions come last, after mReward; a new field appended here
        // must also be appended at the end of the constructor.
        CrossReferencesManager.P0(dest, mOfferImageName);
        CrossReferencesManager.P0(dest, mOfferImageDescription);
        CrossReferencesManager.P0(dest, mOfferAltImageName);
        CrossReferencesManager.P0(dest, mOfferAltImageDescription);
    }

    /**
     * Restores an instance from a Parcel filled by writeToParcel, reading each value in the order
     * it was written; a Parcel with any other layout yields mismatched values.
     */
    public RedeemedOffer(Parcel in) {
        mId = in.readInt();
        mOfferId = in.readInt();
        mOfferInstanceId = CrossReferencesManager.A0(in);
        mTitle = CrossReferencesManager.A0(in);
        mDescription = CrossReferencesManager.A0(in);
        mStartDate = CrossReferencesManager.q0(in);
        mEndDate = CrossReferencesManager.q0(in);
        mLastUpdateDate = CrossReferencesManager.q0(in);
        mTermsAndConditions = CrossReferencesManager.A0(in);
        // RedemptionType.class is passed to s0 along with the parcel, which matches the M0 write
        // of mRedemptionType.
        mRedemptionType = CrossReferencesManager.s0(in, RedemptionType.class);
        mRedemptionText = CrossReferencesManager.A0(in);
        mRedemptionImageName = CrossReferencesManager.A0(in);
        mRedemptionDate = CrossReferencesManager.q0(in);
        mRedemptionExpiryDate = CrossReferencesManager.q0(in);
        mMerchantId = in.readInt();
        mVenueIds = CrossReferencesManager.w0(in);
        mPaymentProviderSuccessUrl = CrossReferencesManager.A0(in);
        mGift = CrossReferencesManager.p0(in);
        mGiftId = CrossReferencesManager.A0(in);
        mGiftBatchId = CrossReferencesManager.A0(in);
        mGiftedDate = CrossReferencesManager.q0(in);
        mBurnt = CrossReferencesManager.p0(in);
        mBurnDate = CrossReferencesManager.q0(in);
        mReward = CrossReferencesManager.p0(in);
        mOfferImageName = CrossReferencesManager.A0(in);
        mOfferImageDescription = CrossReferencesManager.A0(in);
        mOfferAltImageName = CrossReferencesManager.A0(in);
        mOfferAltImageDescription = CrossReferencesManager.A0(in);
    }
}
