/*
 * Offers static factories for the global actions of the ordering navigation graph, so this dialog
 * can build navigation targets. Each method only delegates to OrderingNavigationGraphDirections
 * and returns a NavDirections to pass to a NavController. @CheckResult flags calls whose result is
 * dropped, since building directions alone navigates nowhere.
 */
package com.ralnotra.mds.view

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class AddressFarAwayDialogFragmentDirections {
    companion object {
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalBagFragment()

        /**
         * disableBackButton defaults to false and is forwarded unchanged.
         */
        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * checkInCode is passed straight through as the destination argument.
         */
        @CheckResult
        public fun openDeliveryTracking(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        /**
         * autoRestaurantSelection defaults to false when omitted.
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
         * resumingPendingOrder defaults to false, meaning a fresh checkout unless true is passed.
         */
        @CheckResult
        public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
    }
}
