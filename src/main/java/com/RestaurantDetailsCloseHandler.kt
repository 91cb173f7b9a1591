/*
 * A map point-of-interest callback that ignores the point and emits the details-closed event to
 * the view model. Any exception is reported to Crashlytics instead of being thrown.
 */
package com

import com.google.android.gms.maps.model.PointOfInterest
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

class RestaurantDetailsCloseHandler (
    private val viewModel: RestaurantFinderViewModel
): (PointOfInterest) -> Unit {
    override fun invoke(p1: PointOfInterest) {
        try {
            viewModel.emit(
                RestaurantFinderEvent.DetailsClosePressed
            )
        } catch (ex: Exception) {
            // A null message is logged as an empty string.
            Firebase.crashlytics.log(ex.message ?: "")
            Firebase.crashlytics.recordException(ex)
        }
    }
}
