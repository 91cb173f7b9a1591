/*
 * Exposes the navigation graph's global actions under this dialog's name, so the dialog can call
 * DeliveryAddressAutoSelectedDialogFragmentDirections.toCheckoutFragment(). Every function
 * forwards its arguments unchanged to OrderingNavigationGraphDirections and returns that
 * NavDirections. The private constructor leaves the companion object as the only entry point.
 * @CheckResult flags calls whose result is dropped, since a NavDirections does nothing until it is
 * passed to navigate.
 */
package com.ralnotra.ordering.view

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
public class DeliveryAddressAutoSelectedDialogFragmentDirections private constructor() {
    public companion object {
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * disableBackButton defaults to false when the caller omits it.
         */
        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * checkInCode is passed through as given, with no check here for an empty value.
         */
        @CheckResult
        public fun openDeliveryTracking(checkInCode: String): NavDirections =
                OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        /**
         * autoRestaurantSelection defaults to false.
         */
        @CheckResult
        public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

        @CheckResult
        public fun openPickupOrder(checkInCode: String): NavDirections =
                OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

        @CheckResult
        public fun openTemporaryClosedFragment(): NavDirections =
                OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        /**
         * The dialog calls this without an argument, so resumingPendingOrder is false on that
         * path.
         */
        @CheckResult
        public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
    }
}
