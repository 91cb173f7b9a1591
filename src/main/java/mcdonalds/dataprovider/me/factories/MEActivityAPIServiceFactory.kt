/*
 * Binds MEActivityAPI to SimpleServiceFactory, which builds its Retrofit client from the supplied
 * base URL and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEActivityAPI

internal class MEActivityAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEActivityAPI>(MEActivityAPI::class.java, currentApiBaseUrl, okHttpClient)
