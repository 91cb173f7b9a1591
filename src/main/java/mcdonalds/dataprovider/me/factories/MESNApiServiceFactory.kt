package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MESNApi

/**
 * Binds MESNApi. The base URL and client come from SimpleServiceFactory.
 */
internal class MESNApiServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MESNApi>(MESNApi::class.java, currentApiBaseUrl, okHttpClient)
