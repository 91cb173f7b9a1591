package mcdonalds.dataprovider.me.feed

import androidx.annotation.Keep

/**
 * One geofence of a geo tile in the ME configuration answer (GeoTileFeed.geofences); nothing reads
 * its fields yet.
 */
@Keep
class GeoFenceFeed
