package mcdonalds.dataprovider.forceupdate;

import mcdonalds.dataprovider.QuavaZaDataProvider;

/**
 * The minimum app version arrives as an Integer through the callback.
 */
public interface ForceUpdateProvider extends QuavaZaDataProvider {

    /**
     * Get the minimum version of the app
     *
     * @param callback the force update callback
     */
    void getMinimumVersion(DataProviderCallBack<Integer> callback);
}
