/*
 * Carries one advertisement, mapped to and from JSON through the SerializedName keys, and passes
 * it between Android components as a Parcel. Parceling builds on BaseContent: writeToParcel lets
 * the base class write first and then appends this class's eight fields. The Parcel constructor
 * calls super before reading those fields back in exactly the same order. Nullable values go
 * through paired CrossReferencesManager read and write helpers.
 */
package co.braviria.sdk.content.advertisement.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Advertisement extends BaseContent
        implements Parcelable {
    /**
     * The JSON key "channelCode" fills this field, while the public accessors call it channel.
     */
    @SerializedName("channelCode")
    private String mChannelCode;
    @SerializedName("clickThroughUrl")
    private String mClickThroughUrl;
    @SerializedName("dateCreated")
    private Date mDateCreated;
    @SerializedName("dateModified")
    private Date mDateModified;
    @SerializedName("eventStartDateTime")
    private Date mEventStartDate;
    @SerializedName("placementCode")
    private String mPlacementCode;
    @SerializedName("venues")
    private List<Venue> mVenues;
    @SerializedName("weight")
    private Integer mWeight;

    /**
     * Creates an empty instance to be filled through the setters.
     */
    public Advertisement() {}

    /**
     * Reads must follow the write order in writeToParcel field for field. Swapping two reads of
     * the same kind would silently swap their values, and mixing kinds would misread the rest of
     * the Parcel.
     */
    public Advertisement(Parcel source) {
        super(source);

        mChannelCode = CrossReferencesManager.readNullableString(source);
        mPlacementCode = CrossReferencesManager.readNullableString(source);
        mClickThroughUrl = CrossReferencesManager.readNullableString(source);
        mDateCreated = CrossReferencesManager.readNullableDate(source);
        mDateModified = CrossReferencesManager.readNullableDate(source);
        mEventStartDate = CrossReferencesManager.readNullableDate(source);
        mWeight = CrossReferencesManager.readNullableInteger(source);
        // Venues come last, matching their position in writeToParcel.
        mVenues = CrossReferencesManager.readParcelableList(source, Venue.class);
    }

    /**
     * Android uses this creator to rebuild Advertisement objects and arrays from a Parcel;
     * newArray only allocates and leaves every slot null.
     */
    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        public final Advertisement createFromParcel(Parcel source) {
            return new Advertisement(source);
        }

        public final Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    public String getChannel() {
        return mChannelCode;
    }

    public String getClickThroughUrl() {
        return mClickThroughUrl;
    }

    public Date getDateCreated() {
        return mDateCreated;
    }

    public Date getDateModified() {
        return mDateModified;
    }

    public Date getEventStartDate() {
        return mEventStartDate;
    }

    public String getPlacement() {
        return mPlacementCode;
    }

    public List<Venue> getVenues() {
        return mVenues;
    }

    /**
     * Overrides a BaseContent accessor, so code working with the base type sees this class's
     * weight.
     */
    @Override
    public Integer getWeight() {
        return mWeight;
    }

    public void setChannel(String channel) {
        mChannelCode = channel;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        mClickThroughUrl = clickThroughUrl;
    }

    public void setDateCreated(Date dateCreated) {
        mDateCreated = dateCreated;
    }

    public void setDateModified(Date dateModified) {
        mDateModified = dateModified;
    }

    public void setEventStartDate(Date eventStartDate) {
        mEventStartDate = eventStartDate;
    }

    public void setPlacement(String placement) {
        mPlacementCode = placement;
    }

    public void setVenues(List<Venue> venues) {
        mVenues = venues;
    }

    @Override
    public void setWeight(Integer weight) {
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
     * The base class writes first so that BaseContent(Parcel) finds its own fields at the front.
     * flags is passed on to the venue list so that nested Parcelables are written with the same
     * options.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        CrossReferencesManager.writeNullableString(dest, mChannelCode);
        CrossReferencesManager.writeNullableString(dest, mPlacementCode);
        CrossReferencesManager.writeNullableString(dest, mClickThroughUrl);
        CrossReferencesManager.writeNullableDate(dest, mDateCreated);
        CrossReferencesManager.writeNullableDate(dest, mDateModified);
        CrossReferencesManager.writeNullableDate(dest, mEventStartDate);
        CrossReferencesManager.writeNullableInteger(dest, mWeight);
        CrossReferencesManager.writeParcelableList(dest, mVenues, flags);
    }
}
