/*
 * Carries a login result: the token fields inherited from AccessToken, plus the consumer record
 * and its cross-references, which Gson fills from the "consumerInfo" and "crossReferences" keys.
 * It can also travel between Android components as a Parcelable, and is rebuilt on the receiving
 * side through CREATOR and the Parcel constructor.
 */
package co.braviria.sdk.consumer.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.crossreference.model.CrossReference;
import co.braviria.sdk.network.model.AccessToken;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse extends AccessToken implements Parcelable {

    @SerializedName("consumerInfo")
    private Consumer mConsumer;
    @SerializedName("crossReferences")
    private List<CrossReference> mCrossReferences;

    /**
     * Leaves both added fields null, so they stay unset until Gson or the setters fill them.
     */
    public LoginResponse() {
    }

    public Consumer getConsumer() {
        return mConsumer;
    }

    public List<CrossReference> getCrossReferences() {
        return mCrossReferences;
    }

    public void setConsumer(final Consumer consumer) {
        mConsumer = consumer;
    }

    public void setCrossReferences(final List<CrossReference> crossReferences) {
        mCrossReferences = crossReferences;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The inherited AccessToken fields are written first, then the consumer, then the
        // cross-references. The Parcel constructor must read them back in exactly this order, or
        // each value is read from the wrong position.
        super.writeToParcel(dest, flags);
        CrossReferencesManager.J0(dest, mConsumer, flags);
        CrossReferencesManager.U0(dest, mCrossReferences, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field to rebuild a LoginResponse from a Parcel, and it
     * does so through the Parcel constructor below.
     */
    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(final Parcel source) {
            return new LoginResponse(source);
        }

        @Override
        public LoginResponse[] newArray(final int size) {
            return new LoginResponse[size];
        }
    };

    /**
     * super(src) has to run first because the inherited AccessToken fields sit at the start of the
     * parcel.
     */
    public LoginResponse(final Parcel src) {
        super(src);
        mConsumer = CrossReferencesManager.y0(src, Consumer.class);
        mCrossReferences = CrossReferencesManager.z0(src, CrossReference.class);
    }
}
