/*
 * Builds the NavDirections that the onboarding start screen can navigate with. The first nine
 * methods forward their arguments unchanged to OrderingNavigationGraphDirections, so this screen
 * gets the graph's global actions with the same defaults. The remaining seven build
 * screen-specific directions. Two of them wrap their arguments in dedicated action objects. The
 * other five are ActionOnlyNavDirections holding just an action id from R. Every method only
 * returns a value; nothing here navigates.
 */
package com.ralnotra.ordering.onboarding

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R
import mcdonalds.dataprovider.ordering.model.ReservedOffer

@StabilityInferred(parameters = 1)
class OnboardingStartFragmentDirections {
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
         * checkInCode has no default, so callers of both order screens must supply one. It is
         * forwarded without checks, even when empty.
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

        /**
         * autoRestaurantSelection defaults to false and is forwarded as is.
         */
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

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections {
            return com.ralnotra.ordering.OrderingNavigationGraphDirections.openTemporaryClosedFragment()
        }

        /**
         * Unlike actionGlobalDeliverySettings above, this builds this screen's own action object
         * locally from the flag, instead of using the graph-wide action.
         */
        @CheckResult
        fun actionOnboardingStartFragmentToDeliverySettingsFragment(disableBackButton: Boolean = false): NavDirections {
            return com.ActionOnboardingStartFragmentToDeliverySettingsFragment(disableBackButton)
        }

        /**
         * Both arguments are optional. Called with none, the offer detail directions carry
         * editMode false and no reserved offer.
         */
        @CheckResult
        fun actionOnboardingStartFragmentToOfferDetailFragment(
            editMode: Boolean = false,
            reservedOffer: ReservedOffer? = null
        ): NavDirections {
            return com.ActionOnboardingStartFragmentToOfferDetailFragment(
                editMode,
                reservedOffer
            )
        }

        /**
         * An action without arguments needs only its action id, so ActionOnlyNavDirections with
         * the matching R.id constant is enough. The four methods below follow the same pattern.
         */
        @CheckResult
        fun actionOnboardingStartFragmentToBagFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_bagFragment)
        }

        @CheckResult
        fun actionOnboardingStartFragmentToOnboardingLimitedRestaurantsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_onboardingLimitedRestaurantsFragment)
        }

        @CheckResult
        fun actionOnboardingStartFragmentToTemporaryClosedFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_temporaryClosedFragment)
        }

        @CheckResult
        fun actionOnboardingStartFragmentToStartOrderFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_startOrderFragment)
        }

        @CheckResult
        fun actionOnboardingStartFragmentToOnboardingLocationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_onboardingStartFragment_to_onboardingLocationFragment)
        }
    }
}
