package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MEDifCollectorAPI

/**
 * Binds MEDifCollectorAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEDifCollectorAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEDifCollectorAPI>(MEDifCollectorAPI::class.java, currentApiBaseUrl, okHttpClient)
