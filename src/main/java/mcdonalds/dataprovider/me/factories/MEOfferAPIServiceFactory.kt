package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MEOfferAPI

/**
 * Binds MEOfferAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEOfferAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEOfferAPI>(MEOfferAPI::class.java, currentApiBaseUrl, okHttpClient)
