/*
 * Binds MEAuthenticationApi to SimpleServiceFactory, which builds its Retrofit client from the
 * supplied base URL provider and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEAuthenticationApi

internal class MEAuthenticationApiServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEAuthenticationApi>(MEAuthenticationApi::class.java, currentApiBaseUrl, okHttpClient)
