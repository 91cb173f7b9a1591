package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEActivityAPI

/**
 * Only fixes the service interface. The URL and client come from the shared factory.
 */
internal class MEActivityAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEActivityAPI>(MEActivityAPI::class.java, currentApiBaseUrl, okHttpClient)
