/*
 * Gives the product customize screen the graph-wide navigation actions by forwarding each call
 * unchanged to the matching function of OrderingNavigationGraphDirections. No action keeps state
 * of its own. Each function only builds a NavDirections value, which the caller still has to pass
 * to a navigation controller, and @CheckResult flags calls that drop that result. Parameters, and
 * their false defaults where given, are passed straight through.
 */
package com.ralnotra.ordering.productcustomize

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use the class.
 */
class ProductCustomizeFragmentDirections private constructor() {
    companion object {
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalBagFragment()


        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()


        /**
         * Callers that omit disableBackButton get false, and the other defaulted flags below work
         * the same way.
         */
        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)


        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()


        @CheckResult
        public fun openDeliveryTracking(checkInCode: String): NavDirections =
                OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)


        @CheckResult
        public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)


        @CheckResult
        public fun openPickupOrder(checkInCode: String): NavDirections =
                OrderingNavigationGraphDirections.openPickupOrder(checkInCode)


        @CheckResult
        public fun openTemporaryClosedFragment(): NavDirections =
                OrderingNavigationGraphDirections.openTemporaryClosedFragment()


        @CheckResult
        public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
    }
}
