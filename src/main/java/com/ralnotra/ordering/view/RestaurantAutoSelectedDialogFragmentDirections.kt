/*
 * Provides the navigation actions reachable from the restaurant auto-selected dialog, each one
 * forwarding to the matching factory on OrderingNavigationGraphDirections so the dialog reuses the
 * graph's global actions. The private constructor leaves only the companion functions to call.
 * @CheckResult flags calls whose result is dropped, because building a NavDirections value does
 * not navigate by itself.
 */
package com.ralnotra.ordering.view

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
class RestaurantAutoSelectedDialogFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections =
            OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    }
}
