package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MENewsAPI

/**
 * Binds MENewsAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MENewsAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MENewsAPI>(MENewsAPI::class.java, currentApiBaseUrl, okHttpClient)
