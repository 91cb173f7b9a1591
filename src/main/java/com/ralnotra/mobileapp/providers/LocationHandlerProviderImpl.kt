/*
 * Reads the device's last known location and its location availability from the fused location
 * client, but only when fine or coarse permission is granted. Without either permission it returns
 * null or false without touching the client.
 */
package com.ralnotra.mobileapp.providers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.ralnotra.core.models.Location
import com.ralnotra.lib.location.LocationHandlerProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Instant

class LocationHandlerProviderImpl(
    val context: Context,
    val fusedLocationClient: FusedLocationProviderClient
) : LocationHandlerProvider {

    override suspend fun getDeviceLocation(): Location? {
        val locationResultContainer = Ref.ObjectRef<Location?>()
        // Either permission is enough; the early return happens only when both are denied.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }
        try {
            // await suspends until the last-location task completes.
            val location = fusedLocationClient.lastLocation.await()
            // The client may have no cached location, which maps to null; accuracy and speed widen
            // from Float, and the millisecond timestamp becomes an Instant.
            locationResultContainer.element = location?.let {
                Location(it.latitude, it.longitude, it.accuracy.toDouble(),
                    Instant.fromEpochMilliseconds(it.time), it.speed.toDouble(), it.provider)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            locationResultContainer.element = null
        }
        return locationResultContainer.element
    }

    override suspend fun isLocationEnabled(): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // There is no catch here, so a failed availability task throws from await to the caller.
        val availability = fusedLocationClient.locationAvailability.await()
        return availability.isLocationAvailable
    }
}
