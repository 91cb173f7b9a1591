/*
 * Lists the navigation targets reachable from the location onboarding screen as NavDirections.
 * This screen has no action of its own, so every function forwards to
 * OrderingNavigationGraphDirections and returns what it builds. Argument defaults match those in
 * the limited-restaurants list.
 */
package com.ralnotra.ordering.onboarding

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * No instances can be made; calls go through the companion object.
 */
public class OnboardingLocationFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false):
        NavDirections = OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    /**
     * autoRestaurantSelection defaults to false when omitted and is passed straight through.
     */
    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false):
        NavDirections = OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false):
        NavDirections = OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    /**
     * checkInCode must be supplied; no default exists for it.
     */
    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
  }
}
