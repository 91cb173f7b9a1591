/*
 * When invoked with a map location, sends the DetailsClosePressed event to the restaurant finder
 * view model.
 */
package com

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

internal class DetailsCloseHandler(private val viewModel: RestaurantFinderViewModel) : Function1<LatLng, Unit> {

    override fun invoke(location: LatLng) {
        try {
            viewModel.emit(RestaurantFinderEvent.DetailsClosePressed)
        } catch (ex: Exception) {
            val instance = com.google.firebase.Firebase.crashlytics
            instance.log(ex.message ?: "")
            com.google.firebase.Firebase.crashlytics.recordException(ex)
        }
    }
}
