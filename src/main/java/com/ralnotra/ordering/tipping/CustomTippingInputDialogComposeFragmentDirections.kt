/*
 * Exposes the navigation graph's global actions to the custom tip dialog. Every method forwards
 * its arguments unchanged to OrderingNavigationGraphDirections and returns the resulting
 * NavDirections. Default values of false for disableBackButton, autoRestaurantSelection and
 * resumingPendingOrder are applied here before forwarding. @CheckResult marks the returned
 * directions as meant to be used, such as being passed to a navigate call, rather than discarded.
 */
package com.ralnotra.ordering.tipping

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class CustomTippingInputDialogComposeFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalBagFragment()
        }

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
        }

        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)
        }

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()
        }

        /**
         * Delivery tracking and pickup order both take a check-in code with no default, so callers
         * must supply one.
         */
        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections {
            return OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)
        }

        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections {
            return OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)
        }

        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections {
            return OrderingNavigationGraphDirections.openPickupOrder(checkInCode)
        }

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections {
            return OrderingNavigationGraphDirections.openTemporaryClosedFragment()
        }

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections {
            return OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
        }
    }
}
