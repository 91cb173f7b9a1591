/*
 * Binds MEDifCollectorAPI to SimpleServiceFactory, which creates the Retrofit service from the
 * supplied base URL provider and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEDifCollectorAPI

internal class MEDifCollectorAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEDifCollectorAPI>(MEDifCollectorAPI::class.java, currentApiBaseUrl, okHttpClient)
