package mcdonalds.dataprovider.me.factories

import com.ev2
import com.zl5

import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI

/**
 * Public, unlike the other factories, but otherwise shares the same setup.
 */
class MEPlayIntegrityAPIServiceFactory(
    currentApiBaseUrl: ev2,
    okHttpClient: zl5
) : SimpleServiceFactory<MEPlayIntegrityAPI>(MEPlayIntegrityAPI::class.java, currentApiBaseUrl, okHttpClient)
