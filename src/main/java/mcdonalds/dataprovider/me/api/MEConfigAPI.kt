package mcdonalds.dataprovider.me.api

import com.c78
import com.kw6
import com.ow2
import mcdonalds.dataprovider.me.feed.ConfigurationFeed
import mcdonalds.dataprovider.me.feed.GeoTileFeed

interface MEConfigAPI {

    @ow2("v3/configurations")
    fun getConfiguration(): c78<ConfigurationFeed>

    /**
     * centerTileId goes in the query string, and a list of tiles comes back.
     */
    @ow2("v3/geotiles")
    fun getGeoTiles(@kw6("centerTileId") centerTileId: String): c78<List<GeoTileFeed>>
}
