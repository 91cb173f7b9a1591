/*
 * Gives the how-to-delivery screen access to the ordering graph's global navigation actions. Each
 * method passes its arguments unchanged to OrderingNavigationGraphDirections and returns the
 * resulting NavDirections, which the caller hands to a NavController. @CheckResult flags calls
 * whose returned directions are discarded.
 */
package com.ralnotra.mds.howtodelivery

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
class HowToDeliveryFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * disableBackButton defaults to false and is passed through unchanged.
     */
    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public
        /**
         * checkInCode is forwarded as given, and no check for an empty code is made here.
         */
        fun openDeliveryTracking(checkInCode: String): NavDirections = OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    /**
     * autoRestaurantSelection defaults to false when the caller leaves it out.
     */
    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections = OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    /**
     * resumingPendingOrder defaults to false, so a plain call describes a new checkout rather than
     * a resumed one.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
