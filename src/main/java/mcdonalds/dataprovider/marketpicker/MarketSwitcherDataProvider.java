/*
 * Declares one operation that takes the candidate markets from the caller and returns an RxJava
 * Single emitting one MarketModelWrapper, chosen by the implementation.
 */
package mcdonalds.dataprovider.marketpicker;

import io.reactivex.Single;

import java.util.List;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper;

public interface MarketSwitcherDataProvider extends QuavaZaDataProvider {
    Single<MarketModelWrapper> getMarketModelByIpAddress(List<MarketModelWrapper> marketModels);
}
