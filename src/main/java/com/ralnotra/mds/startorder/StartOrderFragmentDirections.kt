/*
 * Exposes the ordering graph's global navigation actions under this fragment's name, and every
 * method passes its call straight to OrderingNavigationGraphDirections. Callers hand the returned
 * NavDirections to a NavController. CheckResult flags calls whose result is dropped, because
 * building directions does not navigate by itself. The default arguments here set the values
 * forwarded, so openOrderWall() passes false for autoRestaurantSelection.
 */
package com.ralnotra.mds.startorder

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class StartOrderFragmentDirections {
  companion object {
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    /**
     * checkInCode is forwarded exactly as given; nothing here checks for empty values.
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

    /**
     * Calling with no argument forwards resumingPendingOrder as false.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
