/*
 * Builds the NavDirections this checkout screen navigates with. The class cannot be instantiated,
 * and every factory lives in the companion object. Most functions forward to the global actions in
 * OrderingNavigationGraphDirections, some wrap destination-specific directions classes with their
 * arguments, and one carries only an action id. DeliveryCheckOutFragment passes the phone and
 * comment dialog directions to router.navigate.
 */
package com.ralnotra.ordering.checkout

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.CustomTippingDirections
import com.DeliveryCheckOutToAddFieldDirections
import com.DeliverySettingsDirections
import com.PhoneFieldDirections
import com.ralnotra.mds.delegates.Type
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

class DeliveryCheckOutFragmentDirections private constructor() {
  companion object {
    @CheckResult
    fun actionBagFragmentToStartOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bagFragment_to_startOrderFragment)

    @CheckResult
    fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * When omitted, disableBackButton defaults to false here and in the settings action below.
     */
    @CheckResult
    fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    fun actionDeliveryCheckOutFragmentToAddFieldBottomSheetDialogFragment(type: Type,
        data: String): NavDirections = DeliveryCheckOutToAddFieldDirections(type, data)

    @CheckResult
    fun actionDeliveryCheckOutFragmentToCustomTippingDialogComposeFragment(
      prefilledValue: String,
      currencySymbol: String = "",
      currencySymbolLeading: Boolean = true
    ): NavDirections = CustomTippingDirections(prefilledValue, currencySymbol,
        currencySymbolLeading)

    @CheckResult
    fun actionDeliveryCheckOutFragmentToDeliverySettingsFragment(disableBackButton: Boolean =
        false): NavDirections = DeliverySettingsDirections(disableBackButton)

    @CheckResult
    fun actionDeliveryCheckOutFragmentToPhoneFieldBottomSheetDialogComposeFragment(phoneNumber:
        String): NavDirections = PhoneFieldDirections(phoneNumber)

    @CheckResult
    fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
