/*
 * Exposes, under this fragment's name, navigation actions that each forward to the matching
 * function of OrderingNavigationGraphDirections with their arguments unchanged. Each returns the
 * NavDirections a caller passes to a NavController. The private constructor means the class is
 * reached only through its companion object. CheckResult flags calls whose returned directions are
 * dropped, since building them alone navigates nowhere.
 */
package com.ralnotra.ordering.view

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.ordering.OrderingNavigationGraphDirections

class TableServiceUnavailableFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    /**
     * With the false default, a plain call opens checkout without resuming a pending order.
     */
    @CheckResult
    fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    @CheckResult
    fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * The check-in code passes through as given, with no check for empty values here.
     */
    @CheckResult
    fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)
  }
}
