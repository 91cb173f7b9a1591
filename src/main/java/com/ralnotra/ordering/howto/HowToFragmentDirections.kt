/*
 * Exposes the ordering graph's global navigation actions under this fragment's name. Each
 * companion function forwards to the function of the same name in
 * OrderingNavigationGraphDirections and returns its NavDirections unchanged. The private
 * constructor leaves the companion as the only way in.
 */
package com.ralnotra.ordering.howto

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class HowToFragmentDirections private constructor() {
    companion object {
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * disableBackButton defaults to false, as do the flags of openOrderWall and
         * toCheckoutFragment below, so callers may omit them.
         */
        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * The check-in code is passed through as given, with no checks here.
         */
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
