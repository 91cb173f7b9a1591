/*
 * Factory functions for the ordering graph's global actions, each returning a NavDirections to
 * pass to a NavController. Actions without arguments use ActionOnlyNavDirections with just an id;
 * the others wrap their argument in a dedicated directions class, whose defaults here are false
 * for the boolean flags, while the check-in code is required.
 */
package com.ralnotra.ordering

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class OrderingNavigationGraphDirections private constructor() {
    companion object {
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_bagFragment)

        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_criticalErrorFragment)

        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false):
                NavDirections = ActionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_limitedDeliveryRestaurants)

        @CheckResult
        public fun openDeliveryTracking(checkInCode: String): NavDirections =
                OpenDeliveryTrackingDirections(checkInCode)

        @CheckResult
        public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
                OpenOrderWallDirections(autoRestaurantSelection)

        @CheckResult
        public fun openPickupOrder(checkInCode: String): NavDirections =
                OpenPickupOrderDirections(checkInCode)

        @CheckResult
        public fun openTemporaryClosedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.openTemporaryClosedFragment)

        @CheckResult
        public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
                ToCheckoutFragmentDirections(resumingPendingOrder)
    }
}
