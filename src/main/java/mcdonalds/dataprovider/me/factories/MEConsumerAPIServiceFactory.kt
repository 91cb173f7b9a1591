/*
 * Binds MEConsumerAPI to SimpleServiceFactory, which creates the Retrofit service from the
 * supplied base URL provider and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEConsumerAPI

internal class MEConsumerAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) :
    SimpleServiceFactory<MEConsumerAPI>(MEConsumerAPI::class.java, currentApiBaseUrl, okHttpClient)
