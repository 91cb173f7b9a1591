/*
 * Groups a user's favourite offers, venues, advertisements and merchants into four lists, filled
 * from JSON by Gson or rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep
 * the same order (offers, venues, advertisements, merchants) through the CrossReferencesManager
 * list helpers, or lists would be read into the wrong fields. The getters hand out the stored
 * lists themselves, and the two deprecated singular getters delegate to the plural ones.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.content.advertisement.model.Advertisement;
import co.braviria.sdk.content.merchant.model.Merchant;
import co.braviria.sdk.content.offer.model.Offer;
import co.braviria.sdk.content.venue.model.Venue;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class holds content that has been added to a users favourites.
 *
 */
public class FavouriteContent implements Parcelable {

    /**
     * Each list stays null when its key is absent from the JSON or after the no-argument
     * constructor.
     */
    @SerializedName("offers") private List<Offer> mOffers;
    @SerializedName("venues") private List<Venue> mVenues;
    @SerializedName("advertisements") private List<Advertisement> mAdvertisements;
    @SerializedName("merchants") private List<Merchant> mMerchants;

    /**
     * Does nothing, sets the lists of merchants, venues, advertisements and offers to null.
     */
    public FavouriteContent() {}

    public FavouriteContent(Parcel in) {
        // Each call names the element type of its list; the call order mirrors writeToParcel
        // exactly.
        mOffers = CrossReferencesManager.readList(in, Offer.class);
        mVenues = CrossReferencesManager.readList(in, Venue.class);
        mAdvertisements = CrossReferencesManager.readList(in, Advertisement.class);
        mMerchants = CrossReferencesManager.readList(in, Merchant.class);
    }

    /**
     * @return List of Offers
     */
    public List<Offer> getOffers() {
        return mOffers;
    }

    /**
     * @return List of Venue
     */
    @Deprecated
    public List<Venue> getVenue() {
        // Returns the same list object as getVenues.
        return getVenues();
    }

    /**
     * @return List of Venues
     */
    public List<Venue> getVenues() {
        return mVenues;
    }

    /**
     * @return List of Advertisement
     */
    @Deprecated /* Use getAdvertisements(). */
    public List<Advertisement> getAdvertisement() {
        return getAdvertisements();
    }

    /**
     * @return List of Advertisements.
     */
    public List<Advertisement> getAdvertisements() {
        return mAdvertisements;
    }

    /**
     * @return List of Merchants.
     */
    public List<Merchant> getMerchants() {
        return mMerchants;
    }

    public static final Creator<FavouriteContent> CREATOR = new Creator<FavouriteContent>() {
        @Override
        public FavouriteContent createFromParcel(Parcel in) {
            return new FavouriteContent(in);
        }

        @Override
        public FavouriteContent[] newArray(int size) {
            return new FavouriteContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags value is passed along with each list.
        CrossReferencesManager.writeList(dest, mOffers, flags);
        CrossReferencesManager.writeList(dest, mVenues, flags);
        CrossReferencesManager.writeList(dest, mAdvertisements, flags);
        CrossReferencesManager.writeList(dest, mMerchants, flags);
    }
}
