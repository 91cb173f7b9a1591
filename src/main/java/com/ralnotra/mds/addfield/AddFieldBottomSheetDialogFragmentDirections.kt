/*
 * Exposes the ordering navigation graph's global actions through this bottom sheet's directions
 * class. Each factory passes its arguments and defaults unchanged to the matching
 * OrderingNavigationGraphDirections call. The private constructor leaves the companion functions
 * as the only way to use it. The @CheckResult hints point a caller who drops the returned
 * NavDirections towards findNavController().navigate.
 */
package com.ralnotra.mds.addfield

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.ordering.OrderingNavigationGraphDirections

class AddFieldBottomSheetDialogFragmentDirections private constructor() {
  /**
   * Every member forwards to OrderingNavigationGraphDirections, so these actions stay in step with
   * the ordering graph.
   */
  companion object {
    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * disableBackButton defaults to false when omitted and is forwarded as given.
     */
    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    /**
     * checkInCode has no default, unlike the Boolean flags, so callers must always supply one.
     */
    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    /**
     * resumingPendingOrder defaults to false, so a bare call builds the checkout action for a
     * fresh order.
     */
    @CheckResult(suggest = "#findNavController().navigate(#)")
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
