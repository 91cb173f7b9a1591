package com.ralnotra.mobileapp

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The fused location provider the location library's client hands its calls to is Play services' (not rebuilt), which
 * this host lacks: every task failed ("LocationServices.API is not available on this device"), so the device's location
 * was never known and a tap that waits for it (the order tab's Pickup, the permission given) did nothing. Under
 * Robolectric the client answers from the platform's location services, as the provider does on a device: the last
 * location is the newest fix of the LocationManager's providers, availability is whether location is on; other calls
 * fail as before.
 */
@Implements(LocationServices::class)
class FusedLocationOnHost {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val locationManager = context.getSystemService(LocationManager::class.java)!!
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { self, method, args ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" -> Tasks.forResult(locationManager.allProviders.mapNotNull(locationManager::getLastKnownLocation).maxByOrNull { it.time })
                    "getLocationAvailability" -> Tasks.forResult(LocationAvailability::class.java.getDeclaredConstructor(Int::class.java, Boolean::class.java)
                        .apply { isAccessible = true }.newInstance(if (locationManager.isLocationEnabled) 0 else 1000, false))
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args[0]
                    "toString" -> "FusedLocationOnHost"
                    else -> Tasks.forException<Any>(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))
                }
            } as FusedLocationProviderClient
        }
    }
}
