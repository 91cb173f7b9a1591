package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEConfigAPI

/**
 * Binds MEConfigAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEConfigAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEConfigAPI>(MEConfigAPI::class.java, currentApiBaseUrl, okHttpClient)
