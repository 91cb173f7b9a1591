/*
 * Gives the age-restricted warning sheet its navigation actions by forwarding each call, with its
 * arguments unchanged, to the matching global action in OrderingNavigationGraphDirections.
 */
package com.ralnotra.ordering.agerestrictedwarning

import androidx.annotation.CheckResult
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class AgeRestrictedWarningBottomSheetDialogFragmentDirections {
    companion object {
        @CheckResult
        fun actionGlobalBagFragment() =
            OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        fun actionGlobalCriticalErrorFragment() =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * disableBackButton defaults to false when the caller omits it.
         */
        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false) =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants() =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * The checkInCode is passed through as given, with no check for empty text.
         */
        @CheckResult
        fun openDeliveryTracking(checkInCode: String) =
            OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        /**
         * autoRestaurantSelection defaults to false.
         */
        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false) =
            OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

        @CheckResult
        fun openPickupOrder(checkInCode: String) =
            OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

        @CheckResult
        fun openTemporaryClosedFragment() =
            OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        /**
         * resumingPendingOrder defaults to false, so a plain call starts a fresh checkout.
         */
        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false) =
            OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
    }
}
