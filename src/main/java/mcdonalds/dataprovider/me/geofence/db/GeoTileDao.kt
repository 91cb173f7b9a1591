/*
 * Rx access to stored tiles: fetch by ids, insert a batch, and delete using a millisecond time.
 */
package mcdonalds.dataprovider.me.geofence.db
import io.reactivex.Completable
import io.reactivex.Single


internal interface GeoTileDao {

  fun getGeoTiles(geoTileIds: List<String>): Single<List<GeoTileEntity>>

  fun insertGeoTiles(geoTiles: List<GeoTileEntity>): Completable

  fun deleteOldGeoTiles(timeInMillis: Long): Completable

}
