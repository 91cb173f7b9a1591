/*
 * Declares Rx geofence queries: fetch by tile ids or by fence ids, batch insert, and delete by
 * tile ids.
 */
package mcdonalds.dataprovider.me.geofence.db
import io.reactivex.Completable
import io.reactivex.Single


internal interface GeoFenceDao {

  fun getGeoFenceBasedOnGeoTileIds(geoTileIds: List<String>): Single<List<GeoFenceEntity>>

  fun getGeoFences(geoFenceIds: List<String>): Single<List<GeoFenceEntity>>

  fun insertGeoFences(geofences: List<GeoFenceEntity>): Completable

  fun deleteGeoTileIds(geoTileIds: List<String>): Completable

}
