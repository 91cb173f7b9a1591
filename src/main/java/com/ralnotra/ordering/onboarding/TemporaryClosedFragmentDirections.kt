/*
 * Builds the NavDirections available from the temporarily closed screen. These are only the nine
 * global actions, each forwarded unchanged with the same defaults to
 * OrderingNavigationGraphDirections. This class defines no screen-specific actions. Its methods
 * match the global half of OnboardingStartFragmentDirections, so a change to a global action's
 * signature affects both classes.
 */
package com.ralnotra.ordering.onboarding

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 1)
class TemporaryClosedFragmentDirections {
    companion object {
        @CheckResult
        fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.actionGlobalDeliverySettings(
                disableBackButton
            )
        }

        @CheckResult
        fun actionGlobalBagFragment(): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.actionGlobalBagFragment()
        }

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.toCheckoutFragment(
                resumingPendingOrder
            )
        }

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
        }

        /**
         * checkInCode is required and passed through without checks.
         */
        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.openPickupOrder(
                checkInCode
            )
        }

        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.openDeliveryTracking(
                checkInCode
            )
        }

        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.openOrderWall(
                autoRestaurantSelection
            )
        }

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()
        }

        /**
         * Included even though it targets the temporarily closed screen itself. It is forwarded
         * like the others.
         */
        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.openTemporaryClosedFragment()
        }
    }
}
