/*
 * Holds one merchant record from the server. Gson fills the fields from the JSON keys named in the
 * SerializedName annotations, and plain getters and setters expose them. The object can also be
 * passed between Android components as a Parcelable: writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package co.braviria.sdk.content.merchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class ExternalMerchant implements Parcelable
{
	/**
	 * Gson sets these fields by reflection and builds the object with the no-argument constructor
	 * below, so a field whose key is missing from the JSON keeps its Java default of 0, false or
	 * null.
	 */
	@SerializedName("id")
	private int mId;
	@SerializedName("externalId")
	private String mExternalId;
	@SerializedName("name")
	private String mName;
	@SerializedName("description")
	private String mDescription;
	/**
	 * Written to the parcel through the helper rather than as a raw value, so it must be read back
	 * through the matching readBoolean.
	 */
	@SerializedName("isHidden")
	private boolean mIsHidden;
	@SerializedName("addressLine1")
	private String mAddressLine1;
	@SerializedName("addressLine2")
	private String mAddressLine2;
	@SerializedName("addressLine3")
	private String mAddressLine3;
	@SerializedName("postCode")
	private String mPostCode;
	@SerializedName("emailAddress")
	private String mEmailAddress;
	@SerializedName("phoneNumber")
	private String mPhoneNumber;
	@SerializedName("websiteUrl")
	private String mWebsiteUrl;
	@SerializedName("extendedData")
	private String mExtendedData;

	public ExternalMerchant() {}

	public String getAddressLine1() {
		return mAddressLine1;
	}

	public String getAddressLine2() {
		return mAddressLine2;
	}

	public String getAddressLine3() {
		return mAddressLine3;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getEmailAddress() {
		return mEmailAddress;
	}

	public String getExtendedData() {
		return mExtendedData;
	}

	public String getExternalId() {
		return mExternalId;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getPhoneNumber() {
		return mPhoneNumber;
	}

	public String getPostCode() {
		return mPostCode;
	}

	public String getWebsiteUrl() {
		return mWebsiteUrl;
	}

	public boolean isHidden() {
		return mIsHidden;
	}

	/**
	 * @param addressLine1 the addressLine1 to set
	 */
	public void setAddressLine1(String addressLine1) {
		this.mAddressLine1 = addressLine1;
	}

	/**
	 * @param addressLine2 the addressLine2 to set
	 */
	public void setAddressLine2(String addressLine2) {
		this.mAddressLine2 = addressLine2;
	}

	/**
	 * @param addressLine3 the addressLine3 to set
	 */
	public void setAddressLine3(String addressLine3) {
		this.mAddressLine3 = addressLine3;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.mDescription = description;
	}

	/**
	 * @param emailAddress the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.mEmailAddress = emailAddress;
	}

	/**
	 * @param extendedData the extendedData to set
	 */
	public void setExtendedData(String extendedData) {
		this.mExtendedData = extendedData;
	}

	/**
	 * @param externalId the externalId to set
	 */
	public void setExternalId(String externalId) {
		this.mExternalId = externalId;
	}

	/**
	 * @param isHidden the isHidden to set
	 */
	public void setHidden(boolean isHidden) {
		this.mIsHidden = isHidden;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.mId = id;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * @param phoneNumber the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.mPhoneNumber = phoneNumber;
	}

	/**
	 * @param postCode the postCode to set
	 */
	public void setPostCode(String postCode) {
		this.mPostCode = postCode;
	}

	/**
	 * @param websiteUrl the websiteUrl to set
	 */
	public void setWebsiteUrl(String websiteUrl) {
		this.mWebsiteUrl = websiteUrl;
	}

	/**
	 * Android uses this creator to rebuild single instances and arrays when unparcelling, and it
	 * hands single instances to the Parcel constructor.
	 */
	final public static Parcelable.Creator<ExternalMerchant> CREATOR = new Parcelable.Creator<ExternalMerchant>()
	{
		@Override
		public final ExternalMerchant createFromParcel(Parcel parcel)
		{
			return new ExternalMerchant(parcel);
		}

		@Override
		public final ExternalMerchant[] newArray(int size)
		{
			return new ExternalMerchant[size];
		}
	};

	/**
	 * Zero means the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order here is the format of the parcel. Each field must be read back in the Parcel
	 * constructor at the same position, so adding, removing or reordering a field needs the same
	 * change in both places, or every later field is read from the wrong place. The flags are not
	 * used for these fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The id is a primitive int and is written directly, unlike the String and boolean fields,
		// which go through the helper.
		dest.writeInt(mId);
		CrossReferencesManager.writeString(dest, mExternalId);
		CrossReferencesManager.writeString(dest, mName);
		CrossReferencesManager.writeString(dest, mDescription);
		CrossReferencesManager.writeBoolean(dest, mIsHidden);
		CrossReferencesManager.writeString(dest, mAddressLine1);
		CrossReferencesManager.writeString(dest, mAddressLine2);
		CrossReferencesManager.writeString(dest, mAddressLine3);
		CrossReferencesManager.writeString(dest, mPostCode);
		CrossReferencesManager.writeString(dest, mEmailAddress);
		CrossReferencesManager.writeString(dest, mPhoneNumber);
		CrossReferencesManager.writeString(dest, mWebsiteUrl);
		CrossReferencesManager.writeString(dest, mExtendedData);
	}

	/**
	 * Mirrors writeToParcel step for step. For example, the fifth value read is the hidden flag
	 * because it was the fifth written, after the id, external ID, name and description.
	 */
	public ExternalMerchant(Parcel parcel)
	{
		mId = parcel.readInt();
		mExternalId = CrossReferencesManager.readString(parcel);
		mName = CrossReferencesManager.readString(parcel);
		mDescription = CrossReferencesManager.readString(parcel);
		mIsHidden = CrossReferencesManager.readBoolean(parcel);
		mAddressLine1 = CrossReferencesManager.readString(parcel);
		mAddressLine2 = CrossReferencesManager.readString(parcel);
		mAddressLine3 = CrossReferencesManager.readString(parcel);
		mPostCode = CrossReferencesManager.readString(parcel);
		mEmailAddress = CrossReferencesManager.readString(parcel);
		mPhoneNumber = CrossReferencesManager.readString(parcel);
		mWebsiteUrl = CrossReferencesManager.readString(parcel);
		mExtendedData = CrossReferencesManager.readString(parcel);
	}
}
