/*
 * Keeps device geofences in step with configuration and incoming actions. A stop action, or a set
 * disableAltProvider flag, runs RemoveGeofencesOnSubscribe, ignores its outcome and resets
 * lastRequestTime. An update action with a non-zero GeofenceState.value fetches the last location
 * through the lazily resolved MELocationManager. That location is passed to
 * GeofenceRegistrationFunction, at most once per five-minute window. When the flag is set,
 * location updates are also stopped.
 */
package mcdonalds.dataprovider.me.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.SystemClock
import com.ConfigurationManager
import com.GeofenceRegistrationFunction
import com.GeofenceState
import com.GeofenceUpdateCompleteAction
import com.GeofenceUpdateErrorConsumer
import com.KoinScopeId
import com.KoinScopeName
import com.LastLocationOnSubscribe
import com.RemoveGeofencesOnSubscribe
import com.bm
import com.bv2
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.jp5
import com.mn2
import com.no5
import com.pi5
import com.pm2
import com.qo5
import com.sp2
import com.vs2

@SuppressLint("CheckResult")
class MEGeoFenceJobIntentService : bm(), qo5 {

    /**
     * A Koin scope for MEConfigRepository under the MEConfiguration scope name, created once per
     * service instance; serviceLazy resolves from it.
     */
    private val configRepositoryScope: jp5 = no5.b(
        pi5.s(),
        KoinScopeId.MEConfigRepository.name,
        pi5.B(KoinScopeName.MEConfiguration.name),
        null,
        4
    )
    private val serviceLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConfigRepositoryLazy(configRepositoryScope, null, null))
    private val locationManager = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LocationManagerLazy(this, null, null)
    )
    private val geofencingClient = lazy(GeofencingClientFactory())
    private val geofencePendingIntent = lazy(PendingIntentFactory())

    override fun d(intent: Intent) {
        val disableAltProvider =
            ConfigurationManager.Companion.getInstance().getBoolean("connectors.renriDex.androidProvider.geofence.disableAltProvider")
        if (intent.action == "gefence_update_stop_action" || disableAltProvider) {
            val removeGeofences: pm2 = sp2(RemoveGeofencesOnSubscribe(this))
            removeGeofences.u(bv2.b).s(NoOpCompletableAction.instance, NoOpErrorConsumer.instance)
            // Resetting to 0 lets the next update action request a location at once, whatever the
            // window.
            lastRequestTime = 0L
        } else if (intent.action == "geofence_update_action" && GeofenceState.value != 0.0) {

            val currentTime = SystemClock.elapsedRealtime()

            // For example, a last request at 100000 ms and a current time of 350000 ms gives
            // 250000, which is inside the five-minute window, so the request is skipped.
            val elapsedTime = (currentTime - lastRequestTime)
            // Request a location at most once every five minutes
            if (elapsedTime > 300000L || lastRequestTime == 0L) {
                // The time is stamped before the request is built, so update actions that arrive
                // meanwhile are already throttled.
                lastRequestTime = currentTime
                val lastLocation: mn2<*> = vs2(LastLocationOnSubscribe(locationManager.value))
                lastLocation.k(GeofenceRegistrationFunction(this)).u(bv2.b)
                    .s(GeofenceUpdateCompleteAction.instance, GeofenceUpdateErrorConsumer.instance)
            }
        }

        if (disableAltProvider)
            locationManager.value.stopUpdates()

    }

    override fun getKoin(): no5 = pi5.s()

    /**
     * Targets GeoBroadCastReceiver with the geofence event action; FLAG_UPDATE_CURRENT reuses the
     * PendingIntent for this request code and refreshes its extras.
     */
    private inner class PendingIntentFactory : Function0<PendingIntent> {
        override fun invoke(): PendingIntent {
            val intent = Intent(applicationContext, GeoBroadCastReceiver::class.java)
            intent.action = "geofence_event_action"

            return PendingIntent.getBroadcast(
                applicationContext,
                3849,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    private inner class GeofencingClientFactory : Function0<GeofencingClient> {
        override fun invoke(): GeofencingClient {
            val context = applicationContext
            val clientKey = LocationServices.a
            return GeofencingClient(context)
        }
    }

    companion object {

        const val JOB_ID = 0

        /**
         * Kept in the companion, so the throttle is shared by every service instance within the
         * process.
         */
        @JvmField
        var lastRequestTime = 0L

        /**
         * Gives outside code the private client, creating it on the first call.
         */
        @JvmStatic
        fun getGeofencingClient(service: MEGeoFenceJobIntentService): GeofencingClient =
            service.geofencingClient.value

    }

}
