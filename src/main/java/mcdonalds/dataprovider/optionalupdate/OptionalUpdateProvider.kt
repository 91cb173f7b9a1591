package mcdonalds.dataprovider.optionalupdate

import android.content.Context
import mcdonalds.dataprovider.QuavaZaDataProvider
import mcdonalds.dataprovider.optionalupdate.model.OptionalUpdateWrapper

/**
 * This interface is implemented by any updater. It allows you
 * to provide your own get the new version available atm via [callBack].
 *
 */
interface OptionalUpdateProvider : QuavaZaDataProvider {
    /**
     * @param context
     * @param currentVersion version of the app as integer to check against. E.g. 34
     * @param callBack
     */
    fun isUpdateAvailable(
        context: Context,
        currentVersion: Int,
        callBack: QuavaZaDataProvider.DataProviderCallBack<OptionalUpdateWrapper>
    )
}
