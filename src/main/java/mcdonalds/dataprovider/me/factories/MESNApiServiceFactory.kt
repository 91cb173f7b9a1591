/*
 * Binds MESNApi to SimpleServiceFactory, which builds its Retrofit client from the supplied base
 * URL and HTTP client.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MESNApi

internal class MESNApiServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MESNApi>(MESNApi::class.java, currentApiBaseUrl, okHttpClient)
