/*
 * Holds one offer as a data model that Gson fills from JSON through the @SerializedName keys, and
 * that Android can hand between components as a Parcelable. Besides plain getters and setters, the
 * deprecated respawn accessors read and write the same three fields as the repeat accessors, so
 * the old and new names always report the same values. writeToParcel and the Parcel constructor go
 * over the base class part first and then every field here in one shared order. The alternative
 * image name is the one field routed through CrossReferencesManager on both its URL getter and its
 * URL setter.
 */
package co.braviria.sdk.content.offer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Offer extends BaseContent implements Parcelable
{
    /**
     * Keys a caller can name, for example through OfferSearchCriteria.Builder.setFields; each
     * constant carries the JSON key it stands for.
     */
    public enum Field
    {
        ID("id"),
        TITLE("title"),
        DESCRIPTION("description"),
        START_DATE("startDate"),
        END_DATE("endDate"),
        MERCHANT_ID("merchantId"),
        IMAGE("image"),
        IMAGE_DESCRIPTION("imageDescription"),
        ALTERNATIVE_IMAGE("imageAlt"),
        ALTERNATIVE_IMAGE_DESCRIPTION("imageAltDescription"),
        IS_FAVOURITE("isMerchantFavourite"),
        LAST_UPDATE_DATE("lastUpdatedAt"),
        REDEMPTION_TYPE("codeType"),
        REDEMPTION_COUNT("redemptionCount"),
        LAST_REDEMPTION_DATE("lastRedeemedAt"),
        REDEMPTION_CODE_VALID_TIME("codeExpiryInMinutes"),
        POINT_VALUE("pointValue"),
        BURNT_COUNT("burntCount"),
        LAST_BURN_DATE("lastBurntAt"),
        CATEGORY_ID("categoryId"),
        CATEGORY_NAME("categoryName"),
        POSITION_IN_LIST("sortOrder"),
        IS_PREMIUM_PLACEMENT("isPremiumPlacement"),
        PAYMENT_TYPE("paymentType"),
        PAYMENT_AMOUNT("paymentAmount"),
        PAYMENT_TAX_RATE("paymentTaxRate"),
        EXTENDED_DATA("extendedData"),
        WEIGHT("weighting"),
        DAILY_START_TIME("dailyStartTime"),
        DAILY_END_TIME("dailyEndTime"),
        DAYS_OF_WEEK_AVAILABLE("daysOfWeek"),
        IS_GIFTABLE("isGiftable"),
        IS_GIFT("isAGift"),
        GIFT_SENDER("giftedBy"),
        GIFTED_COPY("giftedCopy"),
        GIFTED_ID("giftId"),
        GIFT_BATCH_ID("giftBatchId"),
        GIFTED_DATE("giftedOnDate"),
        INSTANCE_ID("offerInstanceUniqueId"),
        IS_ACTIVE("isActive"),
        TERMS_AND_CONDITIONS("termsAndConditions"),
        IS_REWARD("isReward"),
        DISTANCE_TO_CLOSEST_VENUE("distanceToClosestVenue"),
        CLOSEST_VENUE("closestVenue"),
        IS_AVAILABLE_IN_ALL_VENUES("isAvailableAllStores"),
        VENUES_IDS("venueIds"),
        VENUES_EXTERNAL_IDS("venueExternalIds"),
        TAGS("contentTagReferenceCodes"),
        CONTENT_URL("contentUrl"),
        IS_REPEATABLE("isRespawningOffer"),
		REPEAT_DAYS_NUM("respawnsInDays"),
		REPEAT_LIMIT("respawnLimit"),

        /**
         * Deprecated aliases: each carries exactly the same key as its repeat counterpart, so
         * IS_RESPAWNING and IS_REPEATABLE both print isRespawningOffer, while as enum constants
         * they still compare unequal.
         */
        @Deprecated IS_RESPAWNING("isRespawningOffer"),
		@Deprecated RESPAWN_DAYS_NUM("respawnsInDays"),
		@Deprecated RESPAWN_LIMIT("respawnLimit");

        private final String mSerializedName;

        Field(final String serializedName)
        {
            mSerializedName = serializedName;
        }

        /**
         * Replaces the enum default, so String.valueOf or string concatenation gives the JSON key,
         * e.g. LAST_UPDATE_DATE prints lastUpdatedAt, not the constant name.
         */
        @Override
        public String toString()
        {
            return mSerializedName;
        }
    }

    //region ---------------- Private members ----------------

    @SerializedName("offerInstanceUniqueId")
    private String mInstanceId;

    @SerializedName("imageAlt")
    private String mAltImageName;

    @SerializedName("imageAltDescription")
    private String mAltImageDescription;

    /**
     * Primitive, so when the JSON has no such key Gson leaves it at false, the same as an explicit
     * false; the same goes for the int and double fields below.
     */
    @SerializedName("isMerchantFavourite")
    private boolean mFavourite;

    @SerializedName("lastUpdatedAt")
    private Date mLastUpdateDate;

    @SerializedName("categoryId")
    private int mCategoryId;

    @SerializedName("categoryName")
    private String mCategoryName;

    @SerializedName("sortOrder")
    private int mPosition;

    @SerializedName("isPremiumPlacement")
    private boolean mPremiumPlacement;

    /**
     * Gson leaves this null when the key is missing or its string matches no PaymentType constant.
     */
    @SerializedName("paymentType")
    private PaymentType mPaymentType;

    @SerializedName("paymentAmount")
    private double mPaymentAmount;

    @SerializedName("paymentTaxRate")
    private double mPaymentTaxRate;

    @SerializedName("codeType")
    private RedemptionType mRedemptionType;

    @SerializedName("redemptionCount")
    private int mRedemptionCount;

    @SerializedName("lastRedeemedAt")
    private Date mLastRedemptionDate;

    /**
     * Boxed Integer, so null can mean the key was absent or null, which stays distinct from a
     * valid 0; mPointValue, mWeight and the repeat fields work the same way.
     */
    @SerializedName("codeExpiryInMinutes")
    private Integer mRedemptionCodeValidTime;

    @SerializedName("pointValue")
    private Integer mPointValue;

    @SerializedName("burntCount")
    private int mBurntCount;

    @SerializedName("lastBurntAt")
    private Date mLastBurnDate;

    @SerializedName("weighting")
    private Integer mWeight;

    @SerializedName("isGiftable")
    private boolean mGiftable;

    @SerializedName("isAGift")
    private boolean mGift;

    @SerializedName("giftedBy")
    private String mGiftSender;

    @SerializedName("giftedCopy")
    private String mGiftMessage;

    @SerializedName("giftId")
    private String mGiftId;

    @SerializedName("giftBatchId")
    private String mGiftBatchId;

    @SerializedName("giftedOnDate")
    private Date mGiftedDate;

	@SerializedName("termsAndConditions")
	private String mTermsAndConditions;

	/**
	 * Boolean rather than boolean, so it holds three states: true, false, or null when never set.
	 */
	@SerializedName("isReward")
	private Boolean mReward;

    /**
     * The only field mapped to isRespawningOffer, which is why isRepeatable and the deprecated
     * isRespawning can never disagree.
     */
    @SerializedName("isRespawningOffer")
    private Boolean mIsRepeatable;

    @SerializedName("respawnsInDays")
    private Integer mRepeatDaysNumber;

    @SerializedName("respawnLimit")
    private Integer mRepeatLimit;

    /**
     * Stored and returned by reference: the setter keeps the caller's list and the getter hands
     * out this same list, so later edits on either side show through.
     */
    @SerializedName("venueIds")
    private List<Integer> mVenueIds;

    @SerializedName("venueExternalIds")
    private List<String> mVenueExternalIds;

	//endregion

    //region ---------------- Public members ----------------

	public Offer()
	{
		// Gson can build instances through this no-argument constructor; every field here keeps
		// its Java default (null, 0 or false) until filled.
		super();
	}

    //endregion

    //region ---------------- Getters & Setters ----------------

    public String getAlternativeImageDescription()
    {
        return mAltImageDescription;
    }

    public String getAlternativeImageName()
    {
        return mAltImageName;
    }

    /**
     * Passes the stored alternative image name, with the requested width, height and format, to
     * CrossReferencesManager.G and returns its result; nothing is cached, so each call asks again.
     */
    public String getAlternativeImageUrl(Integer width, Integer height, ImageFormat imageFormat)
    {
        return CrossReferencesManager.G(mAltImageName, width, height, imageFormat);
    }

    public int getBurntCount()
    {
        return mBurntCount;
    }

    public int getCategoryId()
    {
        return mCategoryId;
    }

    public String getCategoryName()
    {
        return mCategoryName;
    }

    public String getGiftBatchId()
    {
        return mGiftBatchId;
    }

    public String getGiftId()
    {
        return mGiftId;
    }

    public String getGiftMessage()
    {
        return mGiftMessage;
    }

    public String getGiftSender()
    {
        return mGiftSender;
    }

    public Date getGiftedDate()
    {
        return mGiftedDate;
    }

    public String getInstanceId()
    {
        return mInstanceId;
    }

    public Date getLastBurnDate()
    {
        return mLastBurnDate;
    }

    public Date getLastRedemptionDate()
    {
        return mLastRedemptionDate;
    }

    public Date getLastUpdateDate()
    {
        return mLastUpdateDate;
    }

    public double getPaymentAmount()
    {
        return mPaymentAmount;
    }

    public double getPaymentTaxRate()
    {
        return mPaymentTaxRate;
    }

    public PaymentType getPaymentType()
    {
        return mPaymentType;
    }

    public Integer getPointValue()
    {
        return mPointValue;
    }

    public int getPosition()
    {
        return mPosition;
    }

    public Integer getRedemptionCodeValidTime()
    {
        return mRedemptionCodeValidTime;
    }

    public int getRedemptionCount()
    {
        return mRedemptionCount;
    }

    public RedemptionType getRedemptionType()
    {
        return mRedemptionType;
    }

    public Integer getRepeatDaysNumber()
    {
        return mRepeatDaysNumber;
    }

    public Integer getRepeatLimit()
    {
        return mRepeatLimit;
    }


    /**
     * Same field as getRepeatDaysNumber; kept so old callers see identical values.
     */
    @Deprecated
    public Integer getRespawnDaysNumber()
    {
        return mRepeatDaysNumber;
    }

    @Deprecated
    public Integer getRespawnLimit()
    {
        return mRepeatLimit;
    }

    public String getTermsAndConditions()
    {
        return mTermsAndConditions;
    }

    public List<String> getVenueExternalIds()
    {
        return mVenueExternalIds;
    }

    public List<Integer> getVenueIds()
    {
        return mVenueIds;
    }

    /**
     * Overrides the base class accessor, so base class code that reads the weight gets this field,
     * filled from the weighting key.
     */
    @Override
    public Integer getWeight()
    {
        return mWeight;
    }

    public boolean isFavourite()
    {
        return mFavourite;
    }

    public boolean isGift()
    {
        return mGift;
    }

    public boolean isGiftable()
    {
        return mGiftable;
    }

    public boolean isPremiumPlacement()
    {
        return mPremiumPlacement;
    }

    /**
     * Returns Boolean, so a caller unboxing it directly, as in if (offer.isRepeatable()), throws
     * NullPointerException when the key was never set.
     */
    public Boolean isRepeatable()
    {
        return mIsRepeatable;
    }

    @Deprecated
    public Boolean isRespawning()
    {
        return mIsRepeatable;
    }

    /**
     * Nullable like isRepeatable; null means no isReward value came in, not false.
     */
    public Boolean isReward()
    {
        return mReward;
    }

    public void setAlternativeImageDescription(String alternativeImageDescription)
    {
        this.mAltImageDescription = alternativeImageDescription;
    }

    public void setAlternativeImageName(String alternativeImageName)
    {
        this.mAltImageName = alternativeImageName;
    }

    /**
     * The URL itself is not kept: what CrossReferencesManager.L returns for it is stored as the
     * image name, so getAlternativeImageName afterwards returns that value, not the argument.
     */
    public void setAlternativeImageUrl(String url)
    {
        mAltImageName = CrossReferencesManager.L(url);
    }

    public void setBurntCount(int burntCount)
    {
        this.mBurntCount = burntCount;
    }

    public void setCategoryId(int categoryId)
    {
        this.mCategoryId = categoryId;
    }

    public void setCategoryName(String categoryName)
    {
        this.mCategoryName = categoryName;
    }

    public void setFavourite(boolean isFavourite)
    {
        this.mFavourite = isFavourite;
    }

    public void setGift(boolean isGift)
    {
        this.mGift = isGift;
    }

    public void setGiftBatchId(String giftBatchId)
    {
        this.mGiftBatchId = giftBatchId;
    }

    public void setGiftId(String giftId)
    {
        this.mGiftId = giftId;
    }

    public void setGiftMessage(String giftMessage)
    {
        this.mGiftMessage = giftMessage;
    }

    public void setGiftSender(String senderName)
    {
        this.mGiftSender = senderName;
    }

    public void setGiftable(boolean isGiftable)
    {
        this.mGiftable = isGiftable;
    }

    public void setGiftedDate(Date giftedDate)
    {
        this.mGiftedDate = giftedDate;
    }

    public void setInstanceId(String instanceId)
    {
        this.mInstanceId = instanceId;
    }

    public void setLastBurnDate(Date lastBurnDate)
    {
        this.mLastBurnDate = lastBurnDate;
    }

    public void setLastRedemptionDate(Date lastRedemptionDate)
    {
        this.mLastRedemptionDate = lastRedemptionDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate)
    {
        this.mLastUpdateDate = lastUpdateDate;
    }

    public void setPaymentAmount(double paymentAmount)
    {
        this.mPaymentAmount = paymentAmount;
    }

    public void setPaymentTaxRate(double paymentTaxRate)
    {
        this.mPaymentTaxRate = paymentTaxRate;
    }

    public void setPaymentType(PaymentType paymentType)
    {
        this.mPaymentType = paymentType;
    }

    public void setPointValue(Integer pointValue)
    {
        this.mPointValue = pointValue;
    }

    public void setPosition(int position)
    {
        this.mPosition = position;
    }

    public void setPremiumPlacement(boolean isPremiumPlacement)
    {
        this.mPremiumPlacement = isPremiumPlacement;
    }

    public void setRedemptionCodeValidTime(Integer redemptionCodeValidTime)
    {
        this.mRedemptionCodeValidTime = redemptionCodeValidTime;
    }

    public void setRedemptionCount(int redemptionCount)
    {
        this.mRedemptionCount = redemptionCount;
    }

    public void setRedemptionType(RedemptionType redemptionType)
    {
        this.mRedemptionType = redemptionType;
    }

    public void setRepeatDaysNumber(Integer daysNumber)
    {
        this.mRepeatDaysNumber = daysNumber;
    }

    public void setRepeatLimit(Integer limit)
    {
        this.mRepeatLimit = limit;
    }

    public void setRepeatable(Boolean isRepeatable)
    {
        this.mIsRepeatable = isRepeatable;
    }

    /**
     * Writes the same field as setRepeatDaysNumber; whichever of the two is called last wins.
     */
    @Deprecated
    public void setRespawnDaysNumber(Integer daysNumber)
    {
        this.mRepeatDaysNumber = daysNumber;
    }

    @Deprecated
    public void setRespawnLimit(Integer limit)
    {
        this.mRepeatLimit = limit;
    }

    /**
     * Alias of setRepeatable on the single mIsRepeatable field.
     */
    @Deprecated
    public void setRespawning(Boolean isRespawning)
    {
        this.mIsRepeatable = isRespawning;
    }

    public void setReward(Boolean isReward)
    {
        this.mReward = isReward;
    }

    public void setTermsAndConditions(String TermsAndConditions)
    {
        this.mTermsAndConditions = TermsAndConditions;
    }

    public void setVenueExternalIds(List<String> venueExternalIds)
    {
        this.mVenueExternalIds = venueExternalIds;
    }

    public void setVenueIds(List<Integer> venueIds)
    {
        this.mVenueIds = venueIds;
    }

    /**
     * Overrides the base class setter so the weight lives in this class's mWeight, which is
     * parceled below.
     */
    @Override
    public void setWeight(Integer weight)
    {
        this.mWeight = weight;
    }

    //endregion

    //region ---------------- Parcelable ----------------

    @Override
    public int describeContents()
	{
		// 0 tells the Parcelable contract that the written data holds no file descriptors.
		return 0;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The base class part goes first, and Offer(Parcel) calls super(in) first, because a
        // Parcel is read back strictly in the order it was written.
        super.writeToParcel(dest, flags);

        // From here each field is written in a fixed sequence that Offer(Parcel) reads back one
        // for one; adding, dropping or moving a line on only one side shifts every later value,
        // e.g. swapping the mCategoryId and mPosition writes would bring the category id back as
        // the position.
        CrossReferencesManager.P0(dest, mInstanceId);
        CrossReferencesManager.P0(dest, mAltImageName);
        CrossReferencesManager.P0(dest, mAltImageDescription);
        CrossReferencesManager.K0(dest, mFavourite);
        CrossReferencesManager.Q0(dest, mLastUpdateDate);
        // int and double fields go straight to the Parcel's own writers, while the others go
        // through CrossReferencesManager calls whose reader counterparts sit at the same place in
        // Offer(Parcel).
        dest.writeInt(mCategoryId);
        CrossReferencesManager.P0(dest, mCategoryName);
        dest.writeInt(mPosition);
        CrossReferencesManager.K0(dest, mPremiumPlacement);
        CrossReferencesManager.M0(dest, mPaymentType);
        dest.writeDouble(mPaymentAmount);
        dest.writeDouble(mPaymentTaxRate);
        // Second enum write, paired with the s0 read that is given RedemptionType.class.
        CrossReferencesManager.M0(dest, mRedemptionType);
        dest.writeInt(mRedemptionCount);
        CrossReferencesManager.Q0(dest, mLastRedemptionDate);
        CrossReferencesManager.O0(dest, mRedemptionCodeValidTime);
        CrossReferencesManager.O0(dest, mPointValue);
        dest.writeInt(mBurntCount);
        CrossReferencesManager.Q0(dest, mLastBurnDate);
        CrossReferencesManager.O0(dest, mWeight);
        CrossReferencesManager.K0(dest, mGiftable);
        CrossReferencesManager.K0(dest, mGift);
        CrossReferencesManager.P0(dest, mGiftSender);
        CrossReferencesManager.P0(dest, mGiftMessage);
        CrossReferencesManager.P0(dest, mGiftId);
        CrossReferencesManager.P0(dest, mGiftBatchId);
        CrossReferencesManager.Q0(dest, mGiftedDate);
		CrossReferencesManager.P0(dest, mTermsAndConditions);
        // mReward and mIsRepeatable are Boolean, yet they pass through the same K0 call as the
        // primitive flags above, and are read back with p0 like them.
        CrossReferencesManager.K0(dest, mReward);
        CrossReferencesManager.K0(dest, mIsRepeatable);
        CrossReferencesManager.O0(dest, mRepeatDaysNumber);
        CrossReferencesManager.O0(dest, mRepeatLimit);
        // Both lists come last; the integer and string lists use different calls, T0 and V0,
        // mirrored by w0 and B0 when reading.
        CrossReferencesManager.T0(dest, mVenueIds);
        CrossReferencesManager.V0(dest, mVenueExternalIds);
    }

    /**
     * Rebuilds an offer from a Parcel that writeToParcel filled; each assignment below must match
     * the write at the same position.
     */
    public Offer(Parcel in)
    {
        super(in);

        mInstanceId = CrossReferencesManager.A0(in);
        mAltImageName = CrossReferencesManager.A0(in);
        mAltImageDescription = CrossReferencesManager.A0(in);
        // The flags mFavourite, mPremiumPlacement, mGiftable and mGift are all read through p0,
        // matching their K0 writes.
        mFavourite = CrossReferencesManager.p0(in);
        mLastUpdateDate = CrossReferencesManager.q0(in);
        mCategoryId = in.readInt();
        mCategoryName = CrossReferencesManager.A0(in);
        mPosition = in.readInt();
        mPremiumPlacement = CrossReferencesManager.p0(in);
        // s0 is given the enum class to rebuild, PaymentType here and RedemptionType three reads
        // later, each matching an M0 write at the same spot.
        mPaymentType = CrossReferencesManager.s0(in, PaymentType.class);
        mPaymentAmount = in.readDouble();
        mPaymentTaxRate = in.readDouble();
        mRedemptionType = CrossReferencesManager.s0(in, RedemptionType.class);
        mRedemptionCount = in.readInt();
        mLastRedemptionDate = CrossReferencesManager.q0(in);
        // Boxed integers read through v0, in the same order as the O0 writes: code valid time,
        // point value, then weight further down.
        mRedemptionCodeValidTime = CrossReferencesManager.v0(in);
        mPointValue = CrossReferencesManager.v0(in);
        mBurntCount = in.readInt();
        mLastBurnDate = CrossReferencesManager.q0(in);
        mWeight = CrossReferencesManager.v0(in);
        mGiftable = CrossReferencesManager.p0(in);
        mGift = CrossReferencesManager.p0(in);
        mGiftSender = CrossReferencesManager.A0(in);
        mGiftMessage = CrossReferencesManager.A0(in);
        mGiftId = CrossReferencesManager.A0(in);
        mGiftBatchId = CrossReferencesManager.A0(in);
        mGiftedDate = CrossReferencesManager.q0(in);
		mTermsAndConditions = CrossReferencesManager.A0(in);
        mReward = CrossReferencesManager.p0(in);
        mIsRepeatable = CrossReferencesManager.p0(in);
        mRepeatDaysNumber = CrossReferencesManager.v0(in);
        mRepeatLimit = CrossReferencesManager.v0(in);
        // Venue ids first, then external ids, the same order as the T0 then V0 writes.
        mVenueIds = CrossReferencesManager.w0(in);
        mVenueExternalIds = CrossReferencesManager.B0(in);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Offer objects;
     * createFromParcel just hands the Parcel to Offer(Parcel).
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>()
    {
        public Offer createFromParcel(Parcel source)
        {
            return new Offer(source);
        }

        public Offer[] newArray(int size)
        {
            // Returns an array of the requested size with every entry null.
            return new Offer[size];
        }
    };

    //endregion
}
