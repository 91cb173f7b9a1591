/*
 * handles two intent actions for geotile updates. The stop action runs a one-off task and resets
 * the throttle. The update action runs only when a nonzero tile size is set; it then fetches the
 * last location and passes it to LocationUpdater, at most once every five minutes. lastUpdateTime
 * lives in the companion, so every instance in the process shares the same throttle.
 */
package androidx.core.app

import android.content.Intent
import android.os.SystemClock
import com.ActionConsumer
import com.ConfigRepositoryFactory
import com.ErrorConsumer
import com.GeoTileFactory
import com.LocationManagerFactory
import com.LocationUpdater
import com.LogErrors
import com.NoOpAction
import com.ResultMapper
import com.g44
import com.i44
import com.ji1
import com.kx7
import com.nh4
import com.nu
import com.ub0
import com.y01
import mcdonalds.dataprovider.me.LocationManager
import mcdonalds.dataprovider.me.geofence.GeoTilesManager

class MEGeoFenceJobIntentService : JobIntentService(), i44 {

    companion object {

        const val defaultValue = 0
        /**
         * elapsedRealtime in milliseconds when the last update was accepted; 0 means there has
         * been none yet, or the stop action ran.
         */
        var lastUpdateTime: Long = 0
    }

    val configRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ConfigRepositoryFactory(
            nh4.s(
                "MEConfiguration",
                ji1.B(),
                "MEConfigRepository"
            ),
            0
        )
    )

    val locationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LocationManagerFactory(this, 0))

    val geoTileRepository by lazy(GeoTileFactory(this, 0))

    val geoTileSettings by lazy(GeoTileFactory(this, 1))

    override fun dequeueWork(): JobIntentService.GenericWorkItem? {
        return try {
            super.dequeueWork()
        } catch (e: SecurityException) {
            null
        }
    }

    override fun onHandleWork(intent: Intent) {
        // actions are compared as exact strings; resetting lastUpdateTime here lets the next
        // update action run at once.
        if (intent.action == "gefence_update_stop_action") {

            y01(0, ActionConsumer(6, this))
                .n(kx7.b)
                .d(ub0(NoOpAction(3), ErrorConsumer(1, LogErrors.onStopError)))
            lastUpdateTime = 0
            return
        }
        if (intent.action == "geofence_update_action") {
            val size = GeoTilesManager.getGeoTileSize()
            // a size of exactly 0.0 returns early without touching lastUpdateTime.
            if (size == 0.0) {
                return
            }
            val updateTimeThreshold = SystemClock.elapsedRealtime()
            // 300000 ms is five minutes; e.g. last at 1,000,000 and now at 1,200,000 gives
            // 200,000, so the update is skipped, while now at 1,400,000 passes; the zero check
            // lets the first call through even within five minutes of boot.
            if (updateTimeThreshold - lastUpdateTime > 300000 || lastUpdateTime == 0L) {
                // the timestamp is set before the location work starts, so a failed update still
                // uses up the window.
                lastUpdateTime = updateTimeThreshold

                nu(5, (locationManager as LocationManager).lastLocation, ResultMapper(1, LocationUpdater(this)))
                    .n(kx7.b)
                    .d(ub0(NoOpAction(4), ErrorConsumer(2, LogErrors.onUpdateError)))

            }
        }
    }

    override fun getKoin(): g44 {
        return ji1.B()
    }
}
