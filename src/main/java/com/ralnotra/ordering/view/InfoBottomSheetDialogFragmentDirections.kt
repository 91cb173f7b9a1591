/*
 * Lists the navigation actions reachable from the info sheet as factory functions that return
 * NavDirections for a NavController. Most delegate to OrderingNavigationGraphDirections, which
 * holds graph-wide actions. Two are specific to this sheet: the bag action, built as
 * ActionOnlyNavDirections from an action id with no arguments, and the delivery-settings action,
 * built with ActionInfoBottomSheetToDeliverySettings. The private constructor makes the companion
 * the only entry point. Defaulted Boolean parameters can be omitted, so toCheckoutFragment()
 * equals toCheckoutFragment(false).
 */
package com.ralnotra.ordering.view

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ActionInfoBottomSheetToDeliverySettings
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

class InfoBottomSheetDialogFragmentDirections private constructor() {
    companion object {
        /**
         * CheckResult makes lint flag an ignored return value, because building directions
         * navigates nowhere until they are passed to navigate.
         */
        @CheckResult
        fun actionGlobalBagFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        @CheckResult
        fun actionGlobalDeliverySettings(
                disableBackButton: Boolean = false
        ): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
                OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        @CheckResult
        fun actionInfoBottomSheetDialogFragmentToBagFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_infoBottomSheetDialogFragment_to_bagFragment)

        @CheckResult
        fun actionInfoBottomSheetDialogFragmentToDeliverySettingsFragment(
                disableBackButton: Boolean = false
        ): NavDirections =
                ActionInfoBottomSheetToDeliverySettings(disableBackButton)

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
