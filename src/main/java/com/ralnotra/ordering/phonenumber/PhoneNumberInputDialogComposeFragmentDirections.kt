/*
 * Builds navigation destinations for the phone number input dialog without navigating; each
 * factory only returns a NavDirections value, which the caller must pass to a NavController. Nine
 * of the factories forward their arguments unchanged to the ordering graph's shared global
 * actions. The last one instead wraps a nullable country code in PhoneSelectCountryAction to open
 * the country list.
 */
package com.ralnotra.ordering.phonenumber

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.PhoneSelectCountryAction
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The constructor is private and nothing here calls it, so the companion's functions are the only
 * way to use this class.
 */
class PhoneNumberInputDialogComposeFragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    /**
     * A call without an argument passes false; the other Boolean parameters below use the same
     * default.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * A null preselectCountryCode is passed on as is, which matches the nullable argument that
     * PhoneSelectCountryListComposeFragmentArgs reads.
     */
    @CheckResult
    public fun actionPhoneFieldBottomSheetDialogComposeFragmentToPhoneSelectCountryListComposeFragment(preselectCountryCode: String?):
        NavDirections = PhoneSelectCountryAction(preselectCountryCode)
  }
}
