package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEDifCollectorAPI

/**
 * Binds MEDifCollectorAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEDifCollectorAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEDifCollectorAPI>(MEDifCollectorAPI::class.java, currentApiBaseUrl, okHttpClient)
