/*
 * Declares one contract: turn an Android Intent into a String, delivered through a callback.
 */
package mcdonalds.dataprovider.invites;

import android.content.Intent;

import mcdonalds.dataprovider.QuavaZaDataProvider;

public interface DeepLinkResolver extends QuavaZaDataProvider {
    void resolveIntent(Intent intent, DataProviderCallBack<String> callBack);

}
