/*
 * Declares a single request for the market picker model, answered through a callback rather than a
 * return value.
 */
package mcdonalds.dataprovider.marketpicker;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.marketpicker.model.MarketPickerModel;

public interface MarketPickerDataProvider extends QuavaZaDataProvider {
    void getMarketPicker(DataProviderCallBack<MarketPickerModel> callBack);
}
