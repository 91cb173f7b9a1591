package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MEConsumerAPI

/**
 * Binds MEConsumerAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEConsumerAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) :
    SimpleServiceFactory<MEConsumerAPI>(MEConsumerAPI::class.java, currentApiBaseUrl, okHttpClient)
