/*
 * Top-level picker configuration: a flag that allows switching markets, plus the markets
 * themselves, parcelled as an int followed by a typed array of ApeMarketModel. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package mcdonalds.dataprovider.pelrabex.marketpicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper;
import mcdonalds.dataprovider.marketpicker.model.MarketPickerModel;

@Keep
public class ApeMarketPickerModel implements MarketPickerModel {

    private boolean enableMarketSwitch;
    private ApeMarketModel[] markets;

    /*
      ==========================================
      MARK: Parcelable
      ==========================================
     */

    public ApeMarketPickerModel(Parcel parcel) {
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        enableMarketSwitch = parcel.readInt() == 1;
        markets = parcel.createTypedArray(ApeMarketModel.CREATOR);
    }

    public static final Parcelable.Creator<ApeMarketPickerModel> CREATOR = new Parcelable.Creator<ApeMarketPickerModel>() {

        @Override
        public ApeMarketPickerModel createFromParcel(Parcel source) {
            return new ApeMarketPickerModel(source);
        }

        @Override
        public ApeMarketPickerModel[] newArray(int size) {
            return new ApeMarketPickerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enableMarketSwitch ? 1 : 0);
        // flags is forwarded to each ApeMarketModel's writeToParcel.
        dest.writeTypedArray(markets, flags);
    }

    /*
      ==========================================
      MARK: Get/Set
      ==========================================
     */

    @Override
    public List<MarketModelWrapper> getMarketModelList() {
        // Returns a new ArrayList copy of the array, so callers can add or remove entries without
        // changing markets; the market objects themselves are shared.
        return new ArrayList<>(Arrays.asList(markets));
    }

    @Override
    public boolean isMarketSwitchEnabled() {
        return enableMarketSwitch;
    }

    public void setEnableMarketSwitch(boolean enableMarketSwitch) {
        this.enableMarketSwitch = enableMarketSwitch;
    }

    public void setMarkets(ApeMarketModel[] markets) {
        this.markets = markets;
    }
}
