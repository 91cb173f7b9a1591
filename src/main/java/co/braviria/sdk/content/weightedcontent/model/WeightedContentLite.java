/*
 * Holds the light form of a weighted content item: id, title, type, image name and extended data.
 * Gson fills it from JSON keys, the setters fill it by hand, and the Parcel constructor fills it
 * from a Parcel. Only an image name is stored. getImageUrl derives its result from that name plus
 * the size and format arguments via CrossReferencesManager. setImageUrl stores what
 * CrossReferencesManager returns for the URL, not the URL itself. The Parcel order is id, title,
 * type, image name, extended data, and WeightedContentTitle reuses it unchanged.
 */
package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.common.model.ImageFormat;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class WeightedContentLite implements Parcelable {
    @SerializedName("extendedData")
    private String mExtendedData;

    @SerializedName("id")
    private int mId;

    /**
     * The JSON key "image" maps to this field. getImageName, the deprecated getImageFileName and
     * getImageUrl all read it.
     */
    @SerializedName("image")
    private String mImageName;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("type")
    private WeightedContent.Type mType;

    //Public constructors
    public WeightedContentLite() {}

    //Public methods
    public String getExtendedData() {
        return mExtendedData;
    }

    public int getId() {
        return mId;
    }

    /**
     * @return Image name
     * @Deprecated Use getImageName()
     */
    @Deprecated()
    public String getImageFileName() {
        return mImageName;
    }

    public String getImageName() {
        return mImageName;
    }

    /**
     * width, height and format are passed on as given, nulls included. The result depends only on
     * them and the stored image name.
     */
    public String getImageUrl(Integer width, Integer height, ImageFormat format) {
        return CrossReferencesManager.G(mImageName, width, height, format);
    }

    public String getTitle() {
        return mTitle;
    }

    public WeightedContent.Type getType() {
        return mType;
    }

    /**
     * @param extendedData Extended data of this Weighted Content item.
     */
    public void setExtendedData(String extendedData) {
        mExtendedData = extendedData;
    }

    /**
     * @param id Id of weighted content item.
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * @param imageName Name of image.
     */
    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    /**
     * @param imageUrl Image url to extract image name from.
     */
    public void setImageUrl(String imageUrl) {
        // The stored value is CrossReferencesManager's result for imageUrl, not imageUrl itself,
        // so getImageName need not return the string passed in here.
        mImageName = CrossReferencesManager.L(imageUrl);
    }

    /**
     * @param title Title of weighted content item.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * @param type Type of weighted content item.
     */
    public void setType(WeightedContent.Type type) {
        mType = type;
    }

    //Implements Parcelable
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the Parcel constructor. WeightedContentTitle inherits both
        // methods, so a change here alters that class's parcel layout too.
        parcel.writeInt(mId);
        CrossReferencesManager.P0(parcel, mTitle);
        CrossReferencesManager.M0(parcel, mType);
        CrossReferencesManager.P0(parcel, mImageName);
        CrossReferencesManager.P0(parcel, mExtendedData);
    }

    //Parcel constructors
    public WeightedContentLite(Parcel parcel) {
        mId = parcel.readInt();
        mTitle = CrossReferencesManager.A0(parcel);
        // Type is read third, between title and image name, mirroring its place in writeToParcel.
        mType = CrossReferencesManager.s0(parcel, WeightedContent.Type.class);
        mImageName = CrossReferencesManager.A0(parcel);
        mExtendedData = CrossReferencesManager.A0(parcel);
    }

    //CREATOR
    public static final Parcelable.Creator<WeightedContentLite> CREATOR = new Parcelable.Creator<WeightedContentLite>() {
        @Override
        public final WeightedContentLite createFromParcel(Parcel parcel) {
            return new WeightedContentLite(parcel);
        }

        @Override
        public final WeightedContentLite[] newArray(int size) {
            return new WeightedContentLite[size];
        }
    };
}
