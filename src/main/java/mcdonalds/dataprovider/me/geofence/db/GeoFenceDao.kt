package mcdonalds.dataprovider.me.geofence.db

import com.c78
import com.q01

internal interface GeoFenceDao {

  fun getGeoFenceBasedOnGeoTileIds(geoTileIds: List<String>): c78<List<GeoFenceEntity>>

  fun getGeoFences(geoFenceIds: List<String>): c78<List<GeoFenceEntity>>

  fun insertGeoFences(geofences: List<GeoFenceEntity>): q01

  fun deleteGeoTileIds(geoTileIds: List<String>): q01

}
