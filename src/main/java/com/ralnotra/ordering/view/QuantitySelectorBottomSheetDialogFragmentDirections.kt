/*
 * Exposes, from the quantity selector sheet, the navigation actions declared for the whole
 * ordering graph, each one forwarding to the matching OrderingNavigationGraphDirections factory
 * with its arguments unchanged. The private constructor leaves the companion object as the only
 * way to use the class. Every method is marked @CheckResult because the returned NavDirections
 * only describes a destination and does nothing until it is handed to a NavController.
 */
package com.ralnotra.ordering.view

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
class QuantitySelectorBottomSheetDialogFragmentDirections private constructor() {

    companion object {
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * The default of false here, and in openOrderWall and toCheckoutFragment, applies only
         * when callers omit the argument; otherwise the given value is passed through.
         */
        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * openDeliveryTracking and openPickupOrder both require a checkInCode, forwarded as given.
         */
        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections =
            OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
    }
}
