/*
 * Keeps the deprecated WeightedContentTitle name working as a subclass of WeightedContentLite that
 * adds no fields, so its parcel layout is exactly the parent's.
 */
package co.braviria.sdk.content.weightedcontent.model;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated()
public class WeightedContentTitle extends WeightedContentLite {
    //Public constructors
    public WeightedContentTitle() {}

    //Implements Parcelable
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Delegates fully to the parent. Any field added here would also need a matching read
        // after super(parcel) in the Parcel constructor.
        super.writeToParcel(parcel, flags);
    }

    //Parcel constructors
    public WeightedContentTitle(Parcel parcel) {
        super(parcel);
    }

    //CREATOR
    public static final Parcelable.Creator<WeightedContentTitle> CREATOR = new Parcelable.Creator<WeightedContentTitle>() {
        @Override
        public final WeightedContentTitle createFromParcel(Parcel parcel) {
            // A separate CREATOR lets unparceling produce a WeightedContentTitle instead of the
            // parent type.
            return new WeightedContentTitle(parcel);
        }

        @Override
        public final WeightedContentTitle[] newArray(int size) {
            return new WeightedContentTitle[size];
        }
    };
}
