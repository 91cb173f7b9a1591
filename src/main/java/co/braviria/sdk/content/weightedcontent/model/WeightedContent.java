/*
 * Holds one weighted content item as read from JSON by Gson, where a type tag and a weight
 * accompany an advertisement, an offer or a venue payload. Getters expose the fields and there are
 * no setters, so the contents come from Gson or from a Parcel. writeToParcel and the Parcel
 * constructor must stay in step: both walk the fields in the order type, weight, offer, venue,
 * advertisement. CREATOR rebuilds instances through that constructor.
 */
package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.BaseContent;
import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class WeightedContent implements Parcelable {
    @SerializedName("advertisement")
    private Advertisement mAdvertisement;

    @SerializedName("offer")
    private Offer mOffer;

    @SerializedName("type")
    private Type mType;

    @SerializedName("venue")
    private Venue mVenue;

    /**
     * A missing "weight" key in the JSON leaves this at 0, because no constructor assigns it.
     */
    @SerializedName("weight")
    private int mWeight;

    //Public constructors
    public WeightedContent() {}

    //Public methods
    public Advertisement getAdvertisement() {
        return mAdvertisement;
    }

    public Offer getOffer() {
        return mOffer;
    }

    public Type getType() {
        return mType;
    }

    public Venue getVenue() {
        return mVenue;
    }

    public int getWeight() {
        return mWeight;
    }

    //From Object
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Type prints through its own toString, so OFFER shows as "offer". With weight 3 the first
        // two lines read "type : offer \nweight : 3 \n", and a null type prints as "null".
        sb.append(String.format("type : %s \n", mType));
        sb.append(String.format("weight : %d \n", mWeight));

        // Each payload line is added only when that payload is non-null, so an item that holds
        // only an offer yields three lines.
        if (mAdvertisement != null)
            sb.append(String.format("Advertisement : %s \n", mAdvertisement.toString()));

        if (mOffer != null)
            sb.append(String.format("Offer : %s \n", mOffer.toString()));

        if (mVenue != null)
            sb.append(String.format("Venue : %s \n", mVenue.toString()));

        return sb.toString();
    }

    //Implements Parcelable
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here is the read order in the Parcel constructor, because a Parcel is
        // read back sequentially. Reordering or inserting a field on one side only would shift
        // every later read.
        CrossReferencesManager.M0(parcel, mType);
        parcel.writeInt(mWeight);
        CrossReferencesManager.J0(parcel, mOffer, flags);
        CrossReferencesManager.J0(parcel, mVenue, flags);
        CrossReferencesManager.J0(parcel, mAdvertisement, flags);
    }

    //Parcel constructors
    public WeightedContent(Parcel parcel) {
        // Reads mirror writeToParcel exactly: type, then weight, then offer, venue and
        // advertisement.
        mType = CrossReferencesManager.s0(parcel, Type.class);
        mWeight = parcel.readInt();
        mOffer = CrossReferencesManager.y0(parcel, Offer.class);
        mVenue = CrossReferencesManager.y0(parcel, Venue.class);
        mAdvertisement = CrossReferencesManager.y0(parcel, Advertisement.class);
    }

    //Enums
    public enum Type {
        @SerializedName("offer")
        OFFER("offer"),

        @SerializedName("advertisement")
        ADVERTISEMENT("advertisement"),

        @SerializedName("venue")
        VENUE("venue");

        /**
         * Holds the same text as the constant's SerializedName, so toString yields the JSON
         * spelling rather than the constant name.
         */
        private final String mSerializedName;

        Type(String serializedName) {
            mSerializedName = serializedName;
        }

        @Override
        public final String toString() {
            return mSerializedName;
        }
    }

    //CREATOR
    public static final Parcelable.Creator<WeightedContent> CREATOR = new Parcelable.Creator<WeightedContent>() {
        @Override
        public final WeightedContent createFromParcel(Parcel parcel) {
            return new WeightedContent(parcel);
        }

        @Override
        public final WeightedContent[] newArray(int size) {
            return new WeightedContent[size];
        }
    };
}
