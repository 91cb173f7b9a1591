/*
 * Holds the fields shared by content items returned by the service: Gson fills them from the JSON
 * keys named in each @SerializedName, and most getters and setters pass them through unchanged.
 * The image is kept only as a name, and getImageUrl and setImageUrl convert to and from a full URL
 * through CrossReferencesManager. writeToParcel and the Parcel constructor copy every field in one
 * fixed order, so a subclass can carry its state across an Android Parcel. Subclasses must supply
 * the weight accessors, which this class neither stores nor parcels.
 */
package co.braviria.sdk.content;

import android.os.Parcel;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public abstract class BaseContent {
	@SerializedName("id")
	private int mId;

	@SerializedName("title")
	private String mTitle;

	@SerializedName("description")
	private String mDescription;

	@SerializedName("merchantId")
	private int mMerchantId;

	@SerializedName("contentUrl")
	private String mContentUrl;

	@SerializedName("startDate")
	private Date mStartDate;

	@SerializedName("endDate")
	private Date mEndDate;

	/**
	 * Boxed rather than int, so a key missing from the JSON stays null instead of becoming 0; the
	 * same holds for the other Integer, Boolean and Float fields.
	 */
	@SerializedName("dailyStartTime")
	private Integer mDailyStartTime;

	@SerializedName("dailyEndTime")
	private Integer mDailyEndTime;

	/**
	 * Day numbers as sent by the service; null when the key is absent.
	 */
	@SerializedName("daysOfWeek")
	private List<Integer> mDaysOfWeekAvailable;

	/**
	 * Stores only the image name, never a URL; see getImageUrl and setImageUrl.
	 */
	@SerializedName("image")
	private String mImageName;

	@SerializedName("imageDescription")
	private String mImageDescription;

	@SerializedName("contentTagReferenceCodes")
	private List<String> mTags;

	@SerializedName("isActive")
	private Boolean mActive;

	@SerializedName("isAvailableAllStores")
	private Boolean mAvailableInAllVenues;

	@SerializedName("closestVenue")
	private Venue mClosestVenue;

	@SerializedName("distanceToClosestVenue")
	private Float mDistanceToClosestVenue;

	@SerializedName("extendedData")
	private String mExtendedData;

	/**
	 * Leaves the two int fields at 0 and every other field null until setters or deserialisation
	 * fill them.
	 */
	public BaseContent() {
	}

	public Venue getClosestVenue() {
		return mClosestVenue;
	}

	public String getContentUrl() {
		return mContentUrl;
	}

	public Integer getDailyEndTime() {
		return mDailyEndTime;
	}

	public Integer getDailyStartTime() {
		return mDailyStartTime;
	}

	public List<Integer> getDaysOfWeekAvailable() {
		return mDaysOfWeekAvailable;
	}

	public String getDescription() {
		return mDescription;
	}

	public Float getDistanceToClosestVenue() {
		return mDistanceToClosestVenue;
	}

	public Date getEndDate() {
		return mEndDate;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

	public int getId() {
		return mId;
	}

	public String getImageDescription() {
		return mImageDescription;
	}

	public String getImageName() {
		return mImageName;
	}

	/**
	 * Builds the URL on each call from the stored name plus the requested size and format; the
	 * Integer size arguments are passed on as given, including null.
	 */
	public String getImageUrl(Integer width, Integer height, ImageFormat format) {
		return CrossReferencesManager.buildImageUrl(mImageName, width, height, format);
	}

	public int getMerchantId() {
		return mMerchantId;
	}

	public Date getStartDate() {
		return mStartDate;
	}

	public List<String> getTags() {
		return mTags;
	}

	public String getTitle() {
		return mTitle;
	}

	public Boolean isActive() {
		return mActive;
	}

	public Boolean isAvailableInAllVenues() {
		return mAvailableInAllVenues;
	}

	public void setActive(Boolean active) {
		mActive = active;
	}

	public void setAvailableInAllVenues(Boolean availableInAllVenues) {
		mAvailableInAllVenues = availableInAllVenues;
	}

	public void setClosestVenue(Venue closestVenue) {
		mClosestVenue = closestVenue;
	}

	public void setContentUrl(String contentUrl) {
		mContentUrl = contentUrl;
	}

	public void setDailyEndTime(Integer dailyEndTime) {
		mDailyEndTime = dailyEndTime;
	}

	public void setDailyStartTime(Integer dailyStartTime) {
		mDailyStartTime = dailyStartTime;
	}

	public void setDaysOfWeekAvailable(List<Integer> daysOfWeekAvailable) {
		mDaysOfWeekAvailable = daysOfWeekAvailable;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setDistanceToClosestVenue(Float distanceToClosestVenue) {
		mDistanceToClosestVenue = distanceToClosestVenue;
	}

	public void setEndDate(Date endDate) {
		mEndDate = endDate;
	}

	public void setExtendedData(String extendedData) {
		mExtendedData = extendedData;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setImageDescription(String imageDescription) {
		mImageDescription = imageDescription;
	}

	public void setImageName(String imageName) {
		mImageName = imageName;
	}

	/**
	 * Takes a full URL but keeps only the name extracted by CrossReferencesManager.toImageName, so
	 * a later getImageName returns that name, not the URL passed in.
	 */
	public void setImageUrl(String imageUrl) {
		mImageName = CrossReferencesManager.toImageName(imageUrl);
	}

	public void setMerchantId(int merchantId) {
		mMerchantId = merchantId;
	}

	public void setStartDate(Date startDate) {
		mStartDate = startDate;
	}

	public void setTags(List<String> tags) {
		mTags = tags;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	@Override
	public String toString() {
		// Shows only id, title and description, one per line; the int id is boxed to fit the %s
		// placeholder.
		return String.format("id : %s \ntitle : %s \ndescription : %s \n",
				mId,
				mTitle,
				mDescription);
	}

	/**
	 * Writes every field in declaration order, and the Parcel constructor reads them back in
	 * exactly this order. Adding, removing or reordering a field here without the same change
	 * there misaligns every later value.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// The two primitive ints go to the Parcel directly, while each object field goes through
		// the CrossReferencesManager helper for its type.
		dest.writeInt(mId);
		CrossReferencesManager.writeString(dest, mTitle);
		CrossReferencesManager.writeString(dest, mDescription);
		dest.writeInt(mMerchantId);
		CrossReferencesManager.writeString(dest, mContentUrl);
		CrossReferencesManager.writeDate(dest, mStartDate);
		CrossReferencesManager.writeDate(dest, mEndDate);
		CrossReferencesManager.writeInteger(dest, mDailyStartTime);
		CrossReferencesManager.writeInteger(dest, mDailyEndTime);
		CrossReferencesManager.writeIntegerList(dest, mDaysOfWeekAvailable);
		CrossReferencesManager.writeString(dest, mImageName);
		CrossReferencesManager.writeString(dest, mImageDescription);
		CrossReferencesManager.writeStringList(dest, mTags);
		CrossReferencesManager.writeBoolean(dest, mActive);
		CrossReferencesManager.writeBoolean(dest, mAvailableInAllVenues);
		// The flags argument is passed on only to the nested Venue write.
		CrossReferencesManager.writeParcelable(dest, mClosestVenue, flags);
		CrossReferencesManager.writeFloat(dest, mDistanceToClosestVenue);
		CrossReferencesManager.writeString(dest, mExtendedData);
	}

	/**
	 * Rebuilds the object from a Parcel filled by writeToParcel, reading each field with the
	 * helper that matches the one that wrote it.
	 */
	public BaseContent(Parcel source) {
		mId = source.readInt();
		mTitle = CrossReferencesManager.readString(source);
		mDescription = CrossReferencesManager.readString(source);
		mMerchantId = source.readInt();
		mContentUrl = CrossReferencesManager.readString(source);
		mStartDate = CrossReferencesManager.readDate(source);
		mEndDate = CrossReferencesManager.readDate(source);
		mDailyStartTime = CrossReferencesManager.readInteger(source);
		mDailyEndTime = CrossReferencesManager.readInteger(source);
		mDaysOfWeekAvailable = CrossReferencesManager.readIntegerList(source);
		mImageName = CrossReferencesManager.readString(source);
		mImageDescription = CrossReferencesManager.readString(source);
		mTags = CrossReferencesManager.readStringList(source);
		mActive = CrossReferencesManager.readBoolean(source);
		mAvailableInAllVenues = CrossReferencesManager.readBoolean(source);
		// Venue.class tells the helper which type to restore for the nested venue.
		mClosestVenue = CrossReferencesManager.readParcelable(source, Venue.class);
		mDistanceToClosestVenue = CrossReferencesManager.readFloat(source);
		mExtendedData = CrossReferencesManager.readString(source);
	}

	/**
	 * Subclasses hold the weight themselves; this class neither deserialises nor parcels it.
	 */
	public abstract Integer getWeight();

	public abstract void setWeight(Integer weight);
}
