package mcdonalds.dataprovider.me.geofence

import com.zn2
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase

/**
 * This is the completion handler, so base.d() runs once the geofence query chain finishes.
 */
class CloseDatabaseRunnable(private val base: GeoFenceDataBase) : zn2 {
    override fun run() {
        base.d()
    }
}
