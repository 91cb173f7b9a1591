package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MEActivityAPI

/**
 * Only fixes the service interface. The URL and client come from the shared factory.
 */
internal class MEActivityAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEActivityAPI>(MEActivityAPI::class.java, currentApiBaseUrl, okHttpClient)
