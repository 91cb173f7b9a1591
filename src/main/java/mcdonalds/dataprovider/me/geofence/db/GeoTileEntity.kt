/*
 * A tile id together with its last update time, stored as a Long.
 */
package mcdonalds.dataprovider.me.geofence.db

internal data class GeoTileEntity(
    val id: String,
    val lastUpdateTime: Long
)
