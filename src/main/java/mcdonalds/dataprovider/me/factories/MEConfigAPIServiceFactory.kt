/*
 * Binds MEConfigAPI to SimpleServiceFactory, which builds its Retrofit client from the supplied
 * base URL and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEConfigAPI

internal class MEConfigAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEConfigAPI>(MEConfigAPI::class.java, currentApiBaseUrl, okHttpClient)
