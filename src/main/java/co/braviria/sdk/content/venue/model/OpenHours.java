/*
 * Holds one opening-hours entry for a venue as four strings that Gson fills from the day, start,
 * end and note keys, and lets it be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the four fields in the same order (day, start,
 * end, note), and that shared order is the only thing tying them together. CREATOR is the hook
 * Android uses to rebuild instances and arrays.
 */
package co.braviria.sdk.content.venue.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.google.gson.annotations.SerializedName;

public class OpenHours implements Parcelable {

    @SerializedName("day")
    private String mDay;
    /**
     * Start and end are kept as the raw strings from the JSON; nothing here parses or checks them.
     */
    @SerializedName("start")
    private String mStart;
    @SerializedName("end")
    private String mEnd;
    @SerializedName("note")
    private String mNote;

    public OpenHours() {
    }

    public String getDay() {
        return mDay;
    }

    public String getEnd() {
        return mEnd;
    }

    public String getNote() {
        return mNote;
    }

    public String getStart() {
        return mStart;
    }

    @Override
    public String toString() {
        // A null field prints as null, so a missing note yields note : null.
        return String.format(
                "day : %s \n" + "start : %s \n" + "end : %s \n" + "note : %s \n",
                mDay, mStart, mEnd, mNote
        );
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
        CrossReferencesManager.P0(dest, mDay);
        CrossReferencesManager.P0(dest, mStart);
        CrossReferencesManager.P0(dest, mEnd);
        CrossReferencesManager.P0(dest, mNote);
    }

    public OpenHours(Parcel source) {
        mDay = CrossReferencesManager.A0(source);
        mStart = CrossReferencesManager.A0(source);
        mEnd = CrossReferencesManager.A0(source);
        mNote = CrossReferencesManager.A0(source);
    }

    public static final Parcelable.Creator<OpenHours> CREATOR = new Parcelable.Creator<OpenHours>() {
        @Override
        public OpenHours createFromParcel(Parcel source) {
            return new OpenHours(source);
        }

        @Override
        public OpenHours[] newArray(int size) {
            return new OpenHours[size];
        }
    };
}
