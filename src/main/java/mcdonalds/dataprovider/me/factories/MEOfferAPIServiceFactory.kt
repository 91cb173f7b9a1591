/*
 * Binds MEOfferAPI to SimpleServiceFactory, which builds its Retrofit client from the supplied
 * base URL and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEOfferAPI

internal class MEOfferAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEOfferAPI>(MEOfferAPI::class.java, currentApiBaseUrl, okHttpClient)
