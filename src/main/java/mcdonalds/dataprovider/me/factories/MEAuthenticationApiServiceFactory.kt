package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEAuthenticationApi

/**
 * Binds MEAuthenticationApi. The base URL and client come from SimpleServiceFactory.
 */
internal class MEAuthenticationApiServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEAuthenticationApi>(MEAuthenticationApi::class.java, currentApiBaseUrl, okHttpClient)
