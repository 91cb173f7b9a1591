/*
 * Binds MEPlayIntegrityAPI to SimpleServiceFactory; unlike its sibling factories, this class is
 * declared public rather than internal.
 */
package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ApiBaseUrl

import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI

class MEPlayIntegrityAPIServiceFactory(
    currentApiBaseUrl: () -> ApiBaseUrl,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEPlayIntegrityAPI>(MEPlayIntegrityAPI::class.java, currentApiBaseUrl, okHttpClient)
