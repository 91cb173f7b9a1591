/*
 * Exposes the ordering graph's global actions from this bottom sheet by passing each call, with
 * the same arguments, to OrderingNavigationGraphDirections.
 */
package com.ralnotra.ordering.pickupoption

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class EatingLocationBottomSheetDialogFragmentDirections {
    companion object {
        /**
         * CheckResult marks each returned NavDirections as a value the caller must use, for
         * example by passing it to a NavController's navigate.
         */
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * The boolean defaults to false here and in openOrderWall and toCheckoutFragment, so
         * leaving it out passes false through.
         */
        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * checkInCode is passed on without any check here, and the same applies to
         * openPickupOrder.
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
