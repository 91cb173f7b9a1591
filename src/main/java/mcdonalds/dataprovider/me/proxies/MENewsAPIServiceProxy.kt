/*
 * Forwards advertisement requests to the object from the inherited proxy(), cast to MENewsAPI.
 */
package mcdonalds.dataprovider.me.proxies

import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.MENewsAPI

/** API Service proxy */
class MENewsAPIServiceProxy(factory: ServiceFactory) : ServiceProxy(factory), MENewsAPI {
    /**
     * All six arguments keep their order, and placement may be null and goes through as is.
     */
    override fun getAdvertisement(
        offset: Int,
        merchantId: Int,
        ignoreDailyTimeFilter: Boolean,
        limit: Int,
        placement: String?,
        lang: String
    ) =
        (proxy() as MENewsAPI).getAdvertisement(
            offset, merchantId, ignoreDailyTimeFilter, limit, placement, lang
        )
}
