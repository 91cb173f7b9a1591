package mcdonalds.dataprovider.restaurant;

import java.util.List;

import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.restaurant.model.google.Place;

/**
 * The {@code AddressSearchDataProvider} interface is the Data Provider used for Address Search.
 */
public interface AddressSearchDataProvider extends QuavaZaDataProvider {

    /**
     * The tag is set on the outgoing request. Results and failures both arrive through
     * dataProviderCallback, never as a return value.
     */
    void searchPlaces(String query, Object tag, DataProviderCallBack<List<Place>> dataProviderCallback);
}
