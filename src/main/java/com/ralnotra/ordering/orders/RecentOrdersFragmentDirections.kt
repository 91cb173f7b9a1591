/*
 * Builds the NavDirections for leaving the recent-orders screen. Two actions are local to this
 * screen: to the bag and to the bag-overflow dialog, which RecentOrdersFragment uses. The
 * remaining functions forward to OrderingNavigationGraphDirections with the same arguments and
 * defaults. @CheckResult flags callers that drop the result, since building directions alone
 * navigates nowhere. The private constructor leaves the companion as the only entry point.
 */
package com.ralnotra.ordering.orders

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

internal class RecentOrdersFragmentDirections private constructor() {
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and no arguments, so the graph must
     * define this action from the current destination for navigate to succeed.
     */
    @CheckResult
    public fun actionRecentOrdersFragmentToBagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recentOrdersFragment_to_bagFragment)

    @CheckResult
    public fun actionRecentOrdersFragmentToRecentOrderBagOverflowDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recentOrdersFragment_to_recentOrderBagOverflowDialogFragment)

    /**
     * When autoRestaurantSelection is omitted, the global action receives false.
     */
    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * The check-in code is passed through unchanged to the global action.
     */
    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()
  }
}
