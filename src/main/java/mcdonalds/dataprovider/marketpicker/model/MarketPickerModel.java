/*
 * Parcelable list of markets plus a switch-enabled flag; @Keep stops code shrinking from removing
 * or renaming the type.
 */
package mcdonalds.dataprovider.marketpicker.model;

import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface MarketPickerModel extends Parcelable {
    List<MarketModelWrapper> getMarketModelList();

    boolean isMarketSwitchEnabled();
}
