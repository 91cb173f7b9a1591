package mcdonalds.dataprovider.me.geofence.db

import com.c78
import com.q01

internal interface GeoTileDao {

  fun getGeoTiles(geoTileIds: List<String>): c78<List<GeoTileEntity>>

  fun insertGeoTiles(geoTiles: List<GeoTileEntity>): q01

  fun deleteOldGeoTiles(timeInMillis: Long): q01

}
