package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MESNApi

/**
 * Binds MESNApi. The base URL and client come from SimpleServiceFactory.
 */
internal class MESNApiServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MESNApi>(MESNApi::class.java, currentApiBaseUrl, okHttpClient)
