/*
 * Lists the navigation actions that can start from the restaurant confirmation sheet. Each
 * function forwards its arguments unchanged to the matching function of
 * OrderingNavigationGraphDirections and returns that NavDirections as it is. @CheckResult on every
 * function lets lint warn when a caller builds directions and never passes them to a navigate
 * call.
 */
package com.ralnotra.ordering.restaurantconfirmation

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class RestaurantConfirmationBottomSheetDialogFragmentDirections {
  companion object {
    /**
     * autoRestaurantSelection defaults to false, so a caller that omits it gets the same result as
     * passing false explicitly.
     */
    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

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
