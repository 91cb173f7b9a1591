/*
 * Action that closes the given geofence database when run, passed alongside CloseDatabaseOnError
 * for the same instance.
 */
package mcdonalds.dataprovider.me.geofence

import io.reactivex.functions.Action
import mcdonalds.dataprovider.me.geofence.db.GeoFenceDataBase

internal class CloseDatabaseRunnable(private val base: GeoFenceDataBase) : Action {
    override fun run() {
        base.close()
    }
}
