/*
 * Location helpers for MopRestaurant: a straight-line distance in whole metres, and a launcher
 * that opens a restaurant in maps from a fragment. The launcher hands the fragment, the restaurant
 * and a lazily resolved dialog builder to OpenRestaurantInMapsLambda. It runs that lambda in the
 * view lifecycle scope, with exceptions routed to exceptionLogger.
 */
package com.ralnotra.mds.utils

import android.annotation.SuppressLint
import android.location.Location
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.OpenRestaurantInMapsLambda
import com.ralnotra.mds.exceptionLogger
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.restaurant.model.MopRestaurant
import org.koin.android.ext.android.getKoinScope

/**
 * Builds a throwaway Location from lat and lng. Location.distanceTo returns metres as a Float,
 * which toInt truncates toward zero, so 152.9 m gives 152.
 */
fun MopRestaurant.distanceTo(location: Location): Int {
    val restaurantLocation = Location("restaurant")
    restaurantLocation.latitude = lat
    restaurantLocation.longitude = lng
    return restaurantLocation.distanceTo(location).toInt()
}

@SuppressLint("QueryPermissionsNeeded")
fun Fragment.openRestaurantOnGoogleMaps(mopRestaurant: MopRestaurant?) {
    // The dialog builder is fetched from Koin only on first access, and at most once.
    val builder: Lazy<McDialogBuilder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<McDialogBuilder>()
    }

    // Bound to the view lifecycle, so the work is cancelled when the fragment's view is destroyed.
    // Calling this before the view exists makes viewLifecycleOwner throw.
    viewLifecycleOwner.lifecycleScope.launch(exceptionLogger, block = OpenRestaurantInMapsLambda(this, mopRestaurant, builder))
}
