/*
 * A geofence circle tied to one tile; distance is declared outside the constructor, so equals and
 * copy ignore it.
 */
package mcdonalds.dataprovider.me.geofence.db

internal data class GeoFenceEntity constructor(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val geoTileId: String,
    val isMonitored: Boolean
) {
  var distance: Float = 0f
}
