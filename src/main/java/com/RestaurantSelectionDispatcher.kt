/*
 * Routes one untyped callback value to the restaurant-selection view model, with kind choosing how
 * the value is read. The value is either emitted as an event directly, or first wrapped into a
 * channel-toggle or restaurant-item press event.
 */
package com

import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionEvent
import com.ralnotra.presentation.orderfulfillmentrestaurantselection.C3OrderFulfillmentRestaurantSelectionViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.OrderingChannel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview

class RestaurantSelectionDispatcher(
    val viewModel: C3OrderFulfillmentRestaurantSelectionViewModel,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The value must match kind or the cast throws ClassCastException. Any kind other than 0
        // or 1, negatives included, takes the restaurant branch, so kind 2 with a
        // RestaurantOverview emits its restaurantId.
        when (kind) {
            0 -> {
                viewModel.emit(value as C3OrderFulfillmentRestaurantSelectionEvent)
            }
            1 -> {
                val c3OrderingChannels = value as OrderingChannel
                viewModel.emit(
                    C3OrderFulfillmentRestaurantSelectionEvent.ChannelTogglePressed(
                        c3OrderingChannels
                    )
                )
            }
            else -> {
                val restaurantOverview = value as RestaurantOverview
                viewModel.emit(
                    C3OrderFulfillmentRestaurantSelectionEvent.RestaurantListItemPressed(
                        restaurantOverview.restaurantId
                    )
                )
            }
        }
    }
}
