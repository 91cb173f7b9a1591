/*
 * Collects the navigation targets reachable from the limited-restaurants onboarding screen as
 * NavDirections values to pass to NavController.navigate. Only the first function points at an
 * action of its own, an action-only direction with no arguments. Every other function forwards to
 * OrderingNavigationGraphDirections, so those global actions are built the same way from this
 * screen.
 */
package com.ralnotra.ordering.onboarding

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

/**
 * The private constructor leaves the companion object as the only way in.
 */
public class OnboardingLimitedRestaurantsFragmentDirections private constructor() {
  public companion object {
    @CheckResult
    public fun actionOnboardingLimitedRestaurantsFragmentToOnboardingLocationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_onboardingLimitedRestaurantsFragment_to_onboardingLocationFragment)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

    /**
     * resumingPendingOrder defaults to false, so a bare call passes false through to the
     * graph-level action.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false):
        NavDirections = OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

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

    /**
     * checkInCode is forwarded unchanged as the action's argument.
     */
    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
  }
}
