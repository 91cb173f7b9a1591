/*
 * Reads the configuration feed and the list of geo tiles around a centerTileId passed as a query
 * parameter.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.http.Query
import retrofit2.http.GET
import mcdonalds.dataprovider.me.feed.ConfigurationFeed
import mcdonalds.dataprovider.me.feed.GeoTileFeed

interface MEConfigAPI {

    @GET("v3/configurations")
    fun getConfiguration(): Single<ConfigurationFeed>

    @GET("v3/geotiles")
    fun getGeoTiles(@Query("centerTileId") centerTileId: String): Single<List<GeoTileFeed>>
}
