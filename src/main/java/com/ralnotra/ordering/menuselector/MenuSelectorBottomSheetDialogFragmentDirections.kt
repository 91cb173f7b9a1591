/*
 * Gives this bottom sheet navigation actions by forwarding each call, with its arguments
 * unchanged, to OrderingNavigationGraphDirections, so the sheet reaches the ordering graph's
 * global destinations. Every method builds and returns a NavDirections object and navigates
 * nowhere by itself.
 */
package com.ralnotra.ordering.menuselector

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The private constructor blocks instances, so only the companion methods are used.
 */
class MenuSelectorBottomSheetDialogFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * Callers that omit the flag get false, the same default as the graph-level method.
     */
    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    /**
     * The check-in code is passed through as given.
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
