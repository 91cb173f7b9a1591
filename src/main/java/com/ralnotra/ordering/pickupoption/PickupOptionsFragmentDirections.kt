/*
 * Builds the NavDirections for each destination the pickup options screen can open. Nine methods
 * forward to OrderingNavigationGraphDirections global actions, and three build local direction
 * objects from their own arguments. Nothing is stored, so the calls can be made in any order.
 * @CheckResult makes lint warn when a returned direction is discarded.
 */
package com.ralnotra.ordering.pickupoption

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ActionPickupOptionsToEatInDirections
import com.CheckOutFragmentDirections
import com.RestaurantConfirmationDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.pickupoption.model.EatingLocations

/**
 * All members live in the companion object and the class has no instance members, so callers use
 * the class name directly.
 */
class PickupOptionsFragmentDirections {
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
     * This local action and toCheckoutFragment take the same flag, but only this one skips the
     * graph's global action.
     */
    @CheckResult
    public fun actionPickupOptionsFragmentToCheckOutFragment(resumingPendingOrder: Boolean =
        false): NavDirections = CheckOutFragmentDirections(resumingPendingOrder)

    /**
     * takeoutFee is null when omitted; eatingLocations travels as one parcelable argument.
     */
    @CheckResult
    public fun actionPickupOptionsFragmentToEatInOrTakeAwayBottomSheetDialogFragment(eatingLocations: EatingLocations, takeoutFee: String? = null): NavDirections = ActionPickupOptionsToEatInDirections(eatingLocations,
        takeoutFee)

    /**
     * None of the parameters has a default, so callers must pass coordinates even when
     * userLocationKnown is false.
     */
    @CheckResult
    public fun actionPickupOptionsFragmentToRestaurantConfirmationBottomSheetDialogFragment(userLatitude: Float, userLongitude: Float, userLocationKnown: Boolean): NavDirections = RestaurantConfirmationDirections(userLatitude,
        userLongitude, userLocationKnown)

    /**
     * checkInCode is forwarded unchanged, with no check for an empty value.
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
