/*
 * Provider contract to activate or deactivate an offer, reporting through a Void callback.
 */
package mcdonalds.dataprovider.offers;

import mcdonalds.dataprovider.QuavaZaDataProvider;

public interface OfferDataProvider extends QuavaZaDataProvider {
    void offerActivation(int offerId, boolean toActivate, int weeks, QuavaZaDataProvider.DataProviderCallBack<Void> callBack);
}
