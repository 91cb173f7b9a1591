/*
 * Forwards a close-details press to the restaurant finder view model as DetailsClosePressed; the
 * LatLng argument is ignored.
 */
package com

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderEvent
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

//Details close handler
internal class DetailsCloseHandler2(private val viewModel: RestaurantFinderViewModel)
: Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        try {
            viewModel.emit(RestaurantFinderEvent.DetailsClosePressed)
        } catch (exception: Exception) {
            // A thrown Exception is logged and reported to Crashlytics rather than propagated; a
            // null message is logged as an empty string.
            Firebase.crashlytics.log(exception.message.orEmpty())
            Firebase.crashlytics.recordException(exception)
        }
    }
}
