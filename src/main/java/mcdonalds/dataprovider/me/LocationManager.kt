package mcdonalds.dataprovider.me

import io.reactivex.Single
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.g78
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.extension.hasAnyLocationPermission
import mcdonalds.dataprovider.extension.hasFineLocationPermission
import mcdonalds.dataprovider.me.geofence.GeoBroadCastReceiver

/**
 * A class to get user location service
 *
 * @property context application context
 */
class LocationManager(private val context: Context) {
    private val apiClient: GoogleApiClient = GoogleApiClient.Builder(context)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnectionSuspended(cause: Int) = Unit
                override fun onConnected(bundle: Bundle?) = Unit
            })
            .addOnConnectionFailedListener { }
            .build()
            .apply { (this as zabe).d() }

    /**
     * get last known location as [Single]
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Single<Location> {
        // Emits either the location or a NOT_EXIST error. The error covers both a missing
        // permission and a null last location.
        return g78(0) { emitter ->
            if (context.hasAnyLocationPermission()) {//to access either fine_location or coarse_location
                FusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        emitter.c(location)
                    } else {
                        emitter.b(McDException("LocationManager", McDError.NOT_EXIST))
                    }
                }
            } else {
                emitter.b(McDException("LocationManager", McDError.NOT_EXIST))
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocationDeprecated(): Location? {
        // Returns null without a location permission or when j() is false, instead of throwing.
        return if (context.hasAnyLocationPermission() && apiClient.j())
            LocationServices.FusedLocationApi.getLastLocation(apiClient)
        else
            null
    }


    /**
     * init geofence background service that sends recurrent broadcast at a given interval
     * the interval can be dynamically adjusted in [LocationRequest] object
     */
    @SuppressLint("MissingPermission")
    fun startGeoFenceService() {

        if (context.hasFineLocationPermission()) {
            val intent = Intent(context, GeoBroadCastReceiver::class.java).apply {
                action = "geofence_update_action"
            }

            // FLAG_NO_CREATE returns null when no matching PendingIntent exists. That makes this a
            // check for an earlier registration, so updates are registered only once. Request code
            // 8472 and the action must match the creating call below.
            val pendingIntent = PendingIntent.getBroadcast(
                    context, 8472,
                    intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            //if already registered, do not do it again
            if (pendingIntent == null) {
                // FLAG_IMMUTABLE is set because newer Android versions require every PendingIntent
                // to declare its mutability.
                val broadPendingIntent = PendingIntent.getBroadcast(context, 8472, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val locationRequest = LocationRequest().apply {
                    LocationRequest.e0(300000L)
                    d = true
                    c = 300000L
                    g = 500.0f
                }
                FusedLocationProviderClient(context).requestLocationUpdates(locationRequest, broadPendingIntent)
            }
        }
    }
}
