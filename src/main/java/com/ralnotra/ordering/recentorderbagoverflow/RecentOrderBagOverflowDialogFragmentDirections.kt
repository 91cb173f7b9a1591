/*
 * Gives this dialog a set of navigation directions, each of which forwards to the matching global
 * action in OrderingNavigationGraphDirections with the same arguments. The private constructor
 * leaves the companion functions as the only entry points. Each function returns a NavDirections
 * that the caller must pass to a NavController, and @CheckResult flags calls whose result is
 * ignored.
 */
package com.ralnotra.ordering.recentorderbagoverflow

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections

import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * Silences lint and IDE warnings for members that this code base may never call.
 */
@Suppress(
    "UNUSED_CLASS",
    "UNUSED_FUNCTION",
    "UnusedImports",
    "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName",
    "LocalVariableName",
    "PropertyName"
)
public class RecentOrderBagOverflowDialogFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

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
