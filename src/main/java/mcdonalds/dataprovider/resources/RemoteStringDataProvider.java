/*
 * Provider contract that fetches remote string resources as a key-to-value map for a callback.
 */
package mcdonalds.dataprovider.resources;

import java.util.Map;

import mcdonalds.dataprovider.QuavaZaDataProvider;

public interface RemoteStringDataProvider extends QuavaZaDataProvider {
    void getStringResources(QuavaZaDataProvider.DataProviderCallBack<Map<String, Object>> callBack);
}
