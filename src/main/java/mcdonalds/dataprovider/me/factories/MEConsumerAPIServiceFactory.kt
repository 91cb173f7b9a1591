package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEConsumerAPI

/**
 * Binds MEConsumerAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEConsumerAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) :
    SimpleServiceFactory<MEConsumerAPI>(MEConsumerAPI::class.java, currentApiBaseUrl, okHttpClient)
