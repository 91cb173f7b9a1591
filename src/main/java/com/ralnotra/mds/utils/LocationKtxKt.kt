/*
 * Fetches the device's last known location through the fused location client and forwards it to
 * the AldabexSDK. Returns null when no location permission is held.
 */
package com.ralnotra.mds.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.aldabex.mobile.fortersdk.AldabexSDK
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import mcdonalds.core.extension.hasAnyLocationPermission

@SuppressLint("MissingPermission")
suspend fun Context.getLastKnownLocation(): Location? {
    // This check is what the MissingPermission suppression depends on. Without any location
    // permission, nothing is queried.
    if (!hasAnyLocationPermission()) {
        return null
    }

    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    // The task's result, which can be null when no fix is cached, is handed to the SDK as is and
    // then returned.
    val location = fusedLocationClient.lastLocation.await()
    AldabexSDK.getInstance().onLocationChanged(location)
    return location
}
