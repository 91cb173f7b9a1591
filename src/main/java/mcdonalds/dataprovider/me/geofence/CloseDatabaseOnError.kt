/*
 * Error callback that closes the given geofence database on receiving a throwable and otherwise
 * ignores the error.
 */
package mcdonalds.dataprovider.me.geofence

import io.reactivex.functions.Consumer
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase

internal class CloseDatabaseOnError(private val base: GeoFenceDataBase) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        base.close()
    }
}
