/*
 * Stand-in for the CoLocation library (com.patloew.colocation, not served here): the coroutine
 * location helper over Google's FusedLocationProviderClient, called members only.
 */
package com.patloew.colocation

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await

interface CoLocation {

    /** The last known location of the device, or null when it has none; needs a location permission. */
    suspend fun getLastLocation(): Location?

    companion object {
        fun from(context: Context): CoLocation =
            CoLocationImpl(LocationServices.getFusedLocationProviderClient(context.applicationContext))
    }
}

class CoLocationImpl(private val locationProvider: FusedLocationProviderClient) : CoLocation {

    @Suppress("MissingPermission")
    override suspend fun getLastLocation(): Location? = locationProvider.lastLocation.await()
}
