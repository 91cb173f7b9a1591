package mcdonalds.dataprovider.me.geofence

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

/**
 * Receives the location updates that LocationManager.startGeoFenceService requests
 * ("geofence_update_action") and the geofence transitions that MEGeoFenceJobIntentService
 * registers ("geofence_event_action"), and hands each intent as work to the service that handles
 * its action. The services are named, not referenced, so that this receiver does not need them
 * in the build.
 */
class GeoBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val service = when (intent.action) {
            "geofence_update_action" -> "MEGeoFenceJobIntentService" to 0
            // Each service class needs its own job id; MEGeoFenceJobIntentService.JOB_ID is 0.
            "geofence_event_action" -> "GeoFenceJobIntentService" to 1
            else -> return
        }
        JobIntentService.enqueueWork(
            context,
            ComponentName(context, "${javaClass.getPackage()!!.name}.${service.first}"),
            service.second,
            intent
        )
    }
}
