/*
 * Forwards configuration and geo-tile lookups to the object from the inherited proxy(), cast to
 * MEConfigAPI; each return type is inferred from that delegate call.
 */
package mcdonalds.dataprovider.me.proxies

import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.MEConfigAPI

/** API Service proxy */
class MEConfigAPIServiceProxy(factory: ServiceFactory) : ServiceProxy(factory), MEConfigAPI {

    override fun getConfiguration() = (proxy() as MEConfigAPI).getConfiguration()

    override fun getGeoTiles(centerTileId: String) =
        (proxy() as MEConfigAPI).getGeoTiles(centerTileId)
}
