package mcdonalds.dataprovider.me

import io.reactivex.Single
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.api.GoogleApiClient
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
            .apply { connect() }

    /**
     * get last known location as [Single]
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(): Single<Location> {
        // Emits either the location or a NOT_EXIST error. The error covers both a missing
        // permission and a null last location.
        return Single.create { emitter ->
            if (context.hasAnyLocationPermission()) {//to access either fine_location or coarse_location
                LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        emitter.onSuccess(location)
                    } else {
                        emitter.onError(McDException("LocationManager", McDError.NOT_EXIST))
                    }
                }.addOnFailureListener {
                    emitter.onError(McDException("LocationManager", McDError.NOT_EXIST))
                }
            } else {
                emitter.onError(McDException("LocationManager", McDError.NOT_EXIST))
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocationDeprecated(): Location? {
        // Returns null without a location permission or while the client is not connected, instead of throwing.
        return if (context.hasAnyLocationPermission() && apiClient.isConnected)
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
            // 8472, the action and the mutability flag must match the creating call below.
            val pendingIntent = PendingIntent.getBroadcast(
                    context, 8472,
                    intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
            )
            //if already registered, do not do it again
            if (pendingIntent == null) {
                // FLAG_MUTABLE is set because newer Android versions require every PendingIntent
                // to declare its mutability, and the location service must attach its results.
                val broadPendingIntent = PendingIntent.getBroadcast(context, 8472, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

                val locationRequest = LocationRequest().apply {
                    fastestInterval = 300000L
                    smallestDisplacement = 500.0f
                }
                LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(locationRequest, broadPendingIntent)
            }
        }
    }
}
