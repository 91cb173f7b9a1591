package mcdonalds.dataprovider.me.factories

import okhttp3.OkHttpClient
import com.ev2

import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI

/**
 * Public, unlike the other factories, but otherwise shares the same setup.
 */
class MEPlayIntegrityAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: OkHttpClient
) : SimpleServiceFactory<MEPlayIntegrityAPI>(MEPlayIntegrityAPI::class.java, currentApiBaseUrl, okHttpClient)
