/*
 * Builds NavDirections for the actions the pickup order screen can take. All but one forward to
 * the graph-wide actions in OrderingNavigationGraphDirections. openPickupOrderDetails builds
 * OpenPickupOrderDetailsDirections directly, and it is the one the fragment's details button uses.
 * The class has a private constructor, so only the companion functions are used.
 */
package com.ralnotra.ordering.checkout.pickup.order

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.OpenPickupOrderDetailsDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

public class PickupOrderFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * Boolean parameters in this object default to false, so callers can leave them out.
     */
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

    /**
     * The check-in code is passed on unchanged, so the details screen gets the same code as this
     * screen.
     */
    @CheckResult
    public fun openPickupOrderDetails(checkInCode: String): NavDirections =
        OpenPickupOrderDetailsDirections(checkInCode)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
