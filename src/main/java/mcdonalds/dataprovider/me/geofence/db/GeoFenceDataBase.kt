package mcdonalds.dataprovider.me.geofence.db

import com.is7

internal abstract class GeoFenceDataBase : is7() {
  abstract fun getGeoTileDao(): GeoTileDao
  abstract fun getGeoFenceDao(): GeoFenceDao

  /**
   * An empty companion lets extensions be declared on GeoFenceDataBase.Companion.
   */
  companion object
}
