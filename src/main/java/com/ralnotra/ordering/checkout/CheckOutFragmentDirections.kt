/*
 * Lists the NavDirections the checkout screen can produce. Two actions are local to this screen:
 * one to the order wall that carries autoRestaurantSelection, and one to pickup order that carries
 * only an action id. The rest forward to OrderingNavigationGraphDirections, the same global set
 * the category screens expose.
 */
package com.ralnotra.ordering.checkout

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.CheckOutFragmentToOrderWallAction
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

class CheckOutFragmentDirections private constructor() {
  public companion object {
    /**
     * This differs from openOrderWall below: it builds the screen-local
     * CheckOutFragmentToOrderWallAction rather than the graph-wide action, though both take the
     * same flag.
     */
    @CheckResult
    public fun actionCheckOutFragmentToOrderWall(autoRestaurantSelection: Boolean = false):
        NavDirections = CheckOutFragmentToOrderWallAction(autoRestaurantSelection)

    /**
     * ActionOnlyNavDirections has an empty argument set, so unlike openPickupOrder, no checkInCode
     * reaches the destination through this action.
     */
    @CheckResult
    public fun actionCheckOutFragmentToPickupOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkOutFragment_to_PickupOrderFragment)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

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
     * Global checkout action, available from the checkout screen itself. It passes
     * resumingPendingOrder, the same key name that CheckOutFragmentArgs reads.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
