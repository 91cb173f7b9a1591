package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEOfferAPI

/**
 * Binds MEOfferAPI. The base URL and client come from SimpleServiceFactory.
 */
internal class MEOfferAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEOfferAPI>(MEOfferAPI::class.java, currentApiBaseUrl, okHttpClient)
