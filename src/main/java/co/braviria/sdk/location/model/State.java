package co.braviria.sdk.location.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

/**
 * State entity
 */
public class State implements Parcelable {

    // Identifier
    @SerializedName("id")
    private int mId;

    // Name of the state in the country
    @SerializedName("name")
    private String mName;

    /**
     * Instances filled from JSON keep mId 0 and mName null when those keys are absent.
     */
    public State() {
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

	//region Parcelable Implementation
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Initializes a new State instance from a {@link Parcel}.
     *
     * @param in Parcel to read state from
     */
    public State(Parcel in) {
        // The id is read before the name, matching writeToParcel; swapping either side corrupts
        // both fields.
        mId = in.readInt();
        mName = CrossReferencesManager.A0(in);
    }

    public static final Parcelable.Creator<State> CREATOR = new Creator<State>() {

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }

        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay id then name, as the Parcel constructor expects.
        dest.writeInt(mId);
        CrossReferencesManager.P0(dest, mName);
    }
    //endregion

}
