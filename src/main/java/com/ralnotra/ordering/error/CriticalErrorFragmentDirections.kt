/*
 * Gives the critical error screen the navigation graph's global actions. Each companion function
 * passes its arguments unchanged to the same-named function on OrderingNavigationGraphDirections
 * and returns the resulting NavDirections. @CheckResult flags callers that drop those directions
 * without navigating. Defaulted Boolean arguments are false, so a bare call opens the wall without
 * auto restaurant selection, opens checkout without resuming a pending order, and opens delivery
 * settings with the back button enabled.
 */
package com.ralnotra.ordering.error

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
class CriticalErrorFragmentDirections {
    companion object {
        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections
                .openOrderWall(autoRestaurantSelection)

        /**
         * The check-in code has no default, so callers must already know which order to track.
         */
        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections
                .openDeliveryTracking(checkInCode)

        /**
         * Same check-in code contract as delivery tracking, but it routes to the pickup order
         * screen.
         */
        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections
                .openPickupOrder(checkInCode)

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections =
            OrderingNavigationGraphDirections
                .openTemporaryClosedFragment()

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections
                .toCheckoutFragment(resumingPendingOrder)

        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections
                .actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections
                .actionGlobalLimitedDeliveryRestaurants()

        @CheckResult
        fun actionGlobalBagFragment(): NavDirections =
            OrderingNavigationGraphDirections
                .actionGlobalBagFragment()

        /**
         * Even the route back to this same error screen goes through the shared global action.
         */
        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections
                .actionGlobalCriticalErrorFragment()
    }
}
