/*
 * Builds the navigation requests the bag screen can issue, as NavDirections values that a caller
 * hands to a NavController. Each function is stateless and only constructs a value. Nothing
 * navigates until the result is used, which is why every one is marked @CheckResult. Requests take
 * three forms: delegations to the graph-wide directions for global actions,
 * ActionOnlyNavDirections wrapping a bag-local action id for destinations that take no arguments,
 * and argument-carrying action classes for destinations that need input.
 */
package com.ralnotra.ordering.bag

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ActionBagFragmentToCheckOutFragment
import com.ActionBagFragmentToOfferDetailFragment
import com.ActionBagFragmentToProductDetailFragment
import com.ActionBagToDeliverySettings
import com.ActionBagFragmentToQuantitySelectorBottomSheetDialogFragment
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import mcdonalds.dataprovider.ordering.model.ReservedOffer

class BagFragmentDirections {
  /**
   * Companion members let callers use these without an instance, for example
   * BagFragmentDirections.toCheckoutFragment().
   */
  companion object {
    /**
     * Goes through the graph-wide checkout action. actionBagFragmentToCheckOutFragment reaches
     * checkout with the same flag but through the bag's own action, a different action definition.
     */
    @CheckResult
    fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    @CheckResult
    fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    @CheckResult
    fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    @CheckResult
    fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    /**
     * Carries only the action id, so the destination receives no arguments. The id must be defined
     * on the bag destination in the graph, or the NavController rejects it at run time.
     */
    @CheckResult
    fun actionBagFragmentToStartOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bagFragment_to_startOrderFragment)

    @CheckResult
    fun actionBagFragmentToDeliveryCheckOutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bagFragment_to_deliveryCheckOutFragment)

    /**
     * Both defaults describe a plain view: editMode false and no reserved offer.
     */
    @CheckResult
    fun actionBagFragmentToOfferDetailFragment(editMode: Boolean = false,
      reservedOffer: ReservedOffer? = null): NavDirections =
        ActionBagFragmentToOfferDetailFragment(editMode, reservedOffer)

    /**
     * Only productId is required; categoryGroupId defaults to -1L and both strings to null.
     * Arguments are passed by position, so their order must match the constructor of
     * ActionBagFragmentToProductDetailFragment.
     */
    @CheckResult
    fun actionBagFragmentToProductDetailFragment(
      productId: Long,
      categoryGroupId: Long = -1L,
      editProduct: Boolean = false,
      hideQuantity: Boolean = false,
      hideOptions: Boolean = false,
      choiceMode: Boolean = false,
      productUUID: String? = null,
      listItemName: String? = null
    ): NavDirections = ActionBagFragmentToProductDetailFragment(
            productId, categoryGroupId, editProduct, hideQuantity, hideOptions, choiceMode,
            productUUID, listItemName)

    @CheckResult
    fun actionBagFragmentToPickupOptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bagFragment_to_pickupOptionsFragment)

    @CheckResult
    fun actionBagFragmentToAgeRestrictedWarningBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bagFragment_to_ageRestrictedWarningBottomSheetDialogFragment)

    @CheckResult
    fun actionBagFragmentToCheckOutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        ActionBagFragmentToCheckOutFragment(resumingPendingOrder)

    /**
     * Takes the same disableBackButton flag as actionGlobalDeliverySettings but sends it through
     * the bag-local action ActionBagToDeliverySettings.
     */
    @CheckResult
    fun actionBagFragmentToDeliverySettingsFragment(disableBackButton: Boolean = false):
        NavDirections = ActionBagToDeliverySettings(disableBackButton)

    /**
     * productUuid has no default, so every call must name the item the quantity sheet is for.
     */
    @CheckResult
    fun actionBagFragmentToQuantitySelectorBottomSheetDialogFragment(productUuid: String):
        NavDirections = ActionBagFragmentToQuantitySelectorBottomSheetDialogFragment(productUuid)

    /**
     * Global action with no arguments, delegated like the other graph-wide requests.
     */
    @CheckResult
    fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()
  }
}
