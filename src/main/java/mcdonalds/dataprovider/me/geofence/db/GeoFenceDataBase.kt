/*
 * Room database that provides the tile DAO and the geofence DAO.
 */
package mcdonalds.dataprovider.me.geofence.db
import androidx.room.RoomDatabase


internal abstract class GeoFenceDataBase : RoomDatabase() {
  abstract fun getGeoTileDao(): GeoTileDao
  abstract fun getGeoFenceDao(): GeoFenceDao

  companion object
}
