/*
 * Binds MENewsAPI to SimpleServiceFactory, which builds its Retrofit client from the supplied base
 * URL and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MENewsAPI

internal class MENewsAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MENewsAPI>(MENewsAPI::class.java, currentApiBaseUrl, okHttpClient)
