/*
 * Holds a merchant with its branch venues, sub-categories, last update time and count of active
 * offers. Gson fills it from the JSON keys in the SerializedName annotations, and it is passed
 * between Android components as a Parcelable. Parcelling writes the six fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package co.braviria.sdk.content.merchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.offer.model.SubCategory;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Merchant implements Parcelable
{
	@SerializedName("id")
	private int mId;
	@SerializedName("name")
	private String mName;
	@SerializedName("branches")
	private List<Venue> mBranches;
	@SerializedName("subCategories")
	private List<SubCategory> mSubCategories;
	@SerializedName("lastUpdatedAt")
	private Date mLastUpdateDate;
	/**
	 * Boxed rather than a plain int, so it can be null when the count is not supplied, and callers
	 * of getActiveOffersNumber must allow for that before unboxing.
	 */
	@SerializedName("numActiveOffers")
	private Integer mNumActiveOffers;

	public Merchant() {}

	public Integer getActiveOffersNumber() {
		return mNumActiveOffers;
	}

	public List<Venue> getBranches()
	{
		return mBranches;
	}

	public int getId()
	{
		return mId;
	}

	public Date getLastUpdateDate() {
		return mLastUpdateDate;
	}

	public String getName()
	{
		return mName;
	}

	public List<SubCategory> getSubCategories()
	{
		return mSubCategories;
	}

	public void setActiveOffersNumber(Integer numberOfActiveOffers) {
		this.mNumActiveOffers = numberOfActiveOffers;
	}

	public void setBranches(List<Venue> mBranches)
	{
		this.mBranches = mBranches;
	}

	public void setId(int id)
	{
		this.mId = id;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.mLastUpdateDate = lastUpdateDate;
	}

	public void setName(String name)
	{
		this.mName = name;
	}

	public void setSubCategories(List<SubCategory> subCategories)
	{
		this.mSubCategories = subCategories;
	}

	final public static Parcelable.Creator<Merchant> CREATOR = new Parcelable.Creator<Merchant>()
	{
		@Override
		public final Merchant createFromParcel(Parcel parcel)
		{
			return new Merchant(parcel);
		}

		@Override
		public final Merchant[] newArray(int size)
		{
			return new Merchant[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(mId);
		CrossReferencesManager.writeString(dest, mName);
		// The constructor reads these lists back by passing Venue.class and SubCategory.class, so
		// the element types named there must match what is written here.
		CrossReferencesManager.writeTypedList(dest, mBranches, flags);
		CrossReferencesManager.writeTypedList(dest, mSubCategories, flags);
		CrossReferencesManager.writeDate(dest, mLastUpdateDate);
		CrossReferencesManager.writeInteger(dest, mNumActiveOffers);
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them; changing one method without
	 * the other shifts every later read.
	 */
	public Merchant(Parcel parcel)
	{
		mId = parcel.readInt();
		mName = CrossReferencesManager.readString(parcel);
		mBranches = CrossReferencesManager.readTypedList(parcel, Venue.class);
		mSubCategories = CrossReferencesManager.readTypedList(parcel, SubCategory.class);
		mLastUpdateDate = CrossReferencesManager.readDate(parcel);
		mNumActiveOffers = CrossReferencesManager.readInteger(parcel);
	}
}
