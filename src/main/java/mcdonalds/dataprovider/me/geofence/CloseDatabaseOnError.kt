package mcdonalds.dataprovider.me.geofence

import com.eo2
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase

/**
 * This is the error handler; the throwable is ignored and base.d() still runs.
 */
class CloseDatabaseOnError(private val base: GeoFenceDataBase) : eo2<Throwable> {
    override fun accept(e: Throwable?) {
        base.d()
    }
}
