/*
 * Carries one batch of venue changes decoded from JSON: added or updated venues under
 * ModifiedVenueList and the ids of deleted venues under DeletedVenueIds, both keys capitalised
 * unlike the other models here. It is Parcelable, writing the deleted ids before the venues and
 * reading them back in that same order.
 */
package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenuesChangeset implements Parcelable {

    /**
     * Holds full Venue objects, so added venues and updated venues are not distinguished here.
     */
    @SerializedName("ModifiedVenueList")
    private List<Venue> mAddedAndUpdatedVenues;

    @SerializedName("DeletedVenueIds")
    private List<Integer> mDeletedVenuesIds;

    public VenuesChangeset() {
    }

    public List<Venue> getAddedAndUpdatedVenues() {
        return mAddedAndUpdatedVenues;
    }

    public List<Integer> getDeletedVenuesIds() {
        return mDeletedVenuesIds;
    }

    //-----------------------------------------------------------------------------------
    // Parcelable
    //-----------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Deleted ids go first; swapping these two writes without also swapping the two reads
        // below would misread the parcel.
        CrossReferencesManager.T0(dest, mDeletedVenuesIds);
        CrossReferencesManager.U0(dest, mAddedAndUpdatedVenues, flags);
    }

    public VenuesChangeset(Parcel source) {
        mDeletedVenuesIds = CrossReferencesManager.w0(source);
        mAddedAndUpdatedVenues = CrossReferencesManager.z0(source, Venue.class);
    }

    public static final Parcelable.Creator<VenuesChangeset> CREATOR = new Parcelable.Creator<VenuesChangeset>() {
        @Override
        public VenuesChangeset createFromParcel(Parcel source) {
            return new VenuesChangeset(source);
        }

        @Override
        public VenuesChangeset[] newArray(int size) {
            return new VenuesChangeset[size];
        }
    };
}
