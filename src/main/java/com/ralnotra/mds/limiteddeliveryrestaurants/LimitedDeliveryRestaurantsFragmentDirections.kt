package com.ralnotra.mds.limiteddeliveryrestaurants

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * Navigation directions available from
 * LimitedDeliveryRestaurantsFragment.
 * */
@StabilityInferred(parameters = 1)
class LimitedDeliveryRestaurantsFragmentDirections {
    companion object {
        /**
         * Returns action to navigate to BagFragment.
         */
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalBagFragment()

        /**
         * Returns action to navigate to CriticalErrorFragment.
         */
        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * Returns action to navigate to DeliverySettings.
         */
        @CheckResult
        fun actionGlobalDeliverySettings(
            disableBackButton: Boolean = false,
        ): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(
                disableBackButton
            )

        /**
         * Returns action to navigate to LimitedDeliveryRestaurants.
         */
        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * Returns action to navigate to OpenDeliveryTracking.
         *
         * @param checkInCode check in code identifier for order
         */
        @CheckResult
        fun openDeliveryTracking(
            checkInCode: String,
        ): NavDirections = OrderingNavigationGraphDirections.openDeliveryTracking(
            checkInCode
        )

        /**
         * Returns action to navigate to OrderWall.
         */
        @CheckResult
        fun openOrderWall(
            autoRestaurantSelection: Boolean = false,
        ): NavDirections =
            OrderingNavigationGraphDirections.openOrderWall(
                autoRestaurantSelection
            )

        /**
         * Returns action to navigate to OpenPickupOrder.
         *
         * @param checkInCode check in code identifier for order
         */
        @CheckResult
        fun openPickupOrder(
            checkInCode: String,
        ): NavDirections = OrderingNavigationGraphDirections.openPickupOrder(
            checkInCode
        )

        /**
         * Returns action to navigate to TemporaryClosedFragment.
         */
        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections =
            OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        /**
         * Returns action to navigate to CheckoutFragment.
         *
         * @param resumingPendingOrder whether a pending order is being resumed
         */
        @CheckResult
        fun toCheckoutFragment(
            resumingPendingOrder: Boolean = false,
        ): NavDirections =
            OrderingNavigationGraphDirections.toCheckoutFragment(
                resumingPendingOrder
            )
    }
}
