/*
 * Converts locations to map coordinates and checks runtime location permissions. It also fetches
 * the last known location as an Rx Single of Optional, which is empty when no permission is
 * granted or the lookup fails.
 */
package mcdonalds.core.extension

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.patloew.colocation.CoLocation
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import mcdonalds.dataprovider.ordering.Optional

fun Location.toLatLng() = LatLng(latitude, longitude)

fun Context.hasCoarseLocationPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

fun Context.hasFineLocationPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Either coarse or fine permission is enough.
 */
fun Context.hasAnyLocationPermission() = hasCoarseLocationPermission() || hasFineLocationPermission()

/**
 * If location permissions are granted, lookup the location.
 * Otherwise, an empty Optional<Location> is returned.
 */
@SuppressLint("MissingPermission")
fun CoLocation.lastLocationIfPermitted(context: Context): Single<Optional<Location>> {
    // Granting either permission is enough, which is why the MissingPermission lint is suppressed.
    val canRequestLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    return if (canRequestLocation) {
        // fromCallable defers the lookup until subscription. runBlocking then runs the suspending
        // getLastLocation on the subscribing thread and blocks that thread until it returns.
        Single
            .fromCallable { runBlocking { getLastLocation() } }
            .map { Optional(it) }
            .onErrorReturn { Optional(null) }
    } else {
        val fallbackLocation = Optional<Location>(null)
        // Without permission, an empty value is emitted at once and location services are not
        // touched.
        Single.just(fallbackLocation)
    }
}
