/*
 * Supplies the minimum app version straight from the forceUpdate.minAndroidVersion configuration
 * key, calling back synchronously on the caller's thread with no network request.
 */
package mcdonalds.dataprovider.apegroup.forceupdate;

import mcdonalds.dataprovider.ConfigurationManager;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.forceupdate.ForceUpdateProvider;

public class ApeForceUpdateProvider implements ForceUpdateProvider
{
    @Override
    public void getMinimumVersion(QuavaZaDataProvider.DataProviderCallBack<Integer> callBack)
    {
        int minVersion = ConfigurationManager.getInstance().getIntForKey("forceUpdate.minAndroidVersion");
        callBack.onSuccess(minVersion);
    }
}
