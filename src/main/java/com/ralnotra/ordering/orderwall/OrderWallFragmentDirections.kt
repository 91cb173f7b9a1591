/*
 * Gathers the navigation actions available from the order wall screen as factory functions on a
 * companion object. Each returns a NavDirections: actions without arguments wrap a resource id in
 * ActionOnlyNavDirections, actions with arguments build their own directions type, and global
 * actions delegate to OrderingNavigationGraphDirections. @CheckResult marks that the returned
 * value does nothing until it is passed to a navigation call.
 */
package com.ralnotra.ordering.orderwall

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ActionOrderWallFragmentToCategoryFragment
import com.ActionOrderWallFragmentToCategoryFragmentCompose
import com.ActionOrderWallFragmentToDeliverySettingsFragment
import com.ActionOrderWallFragmentToRestaurantAutoSelectedInformationDialogFragment
import com.ActionOrderWallToOfferDetail
import com.OrderWallToProductDetailDirections
import com.ShowRestaurantAutoSelectedInformationDialogFragment
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import mcdonalds.dataprovider.ordering.model.ReservedOffer

class OrderWallFragmentDirections {
  companion object {
    /**
     * Global actions like this one are delegated to OrderingNavigationGraphDirections rather than
     * rebuilt here, so this screen and the graph share one definition.
     */
    @CheckResult
    fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * disableBackButton defaults to false and is passed through unchanged.
     */
    @CheckResult
    fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    /**
     * No arguments travel with this action, so only its resource id is wrapped.
     */
    @CheckResult
    fun actionOrderWallFragmentToAddressFarAwayDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_addressFarAwayDialogFragment)

    /**
     * This screen-local bag action is distinct from actionGlobalBagFragment above and uses its own
     * resource id.
     */
    @CheckResult
    fun actionOrderWallFragmentToBagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_bagFragment)

    /**
     * categoryId is required, and the compose variant below takes the same id.
     */
    @CheckResult
    fun actionOrderWallFragmentToCategoryFragment(categoryId: Long): NavDirections =
        ActionOrderWallFragmentToCategoryFragment(categoryId)

    @CheckResult
    fun actionOrderWallFragmentToCategoryFragmentCompose(categoryId: Long): NavDirections =
        ActionOrderWallFragmentToCategoryFragmentCompose(categoryId)

    /**
     * Takes the same argument and default as actionGlobalDeliverySettings, but is built as this
     * screen's own action.
     */
    @CheckResult
    fun actionOrderWallFragmentToDeliverySettingsFragment(disableBackButton: Boolean = false):
        NavDirections = ActionOrderWallFragmentToDeliverySettingsFragment(disableBackButton)

    @CheckResult
    fun actionOrderWallFragmentToHowToDeliveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_howToDeliveryFragment)

    @CheckResult
    fun actionOrderWallFragmentToHowToFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_howToFragment)

    @CheckResult
    fun actionOrderWallFragmentToMenuSelectorBottomSheetDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_menuSelectorBottomSheetDialogFragment)

    /**
     * Both arguments are optional, and a null reservedOffer is passed through as is.
     */
    @CheckResult
    fun actionOrderWallFragmentToOfferDetailFragment(editMode: Boolean = false,
        reservedOffer: ReservedOffer? = null): NavDirections =
        ActionOrderWallToOfferDetail(editMode, reservedOffer)

    /**
     * Only productId is required, and categoryGroupId defaults to -1. The other arguments are
     * passed by position in declaration order, so any change to the parameter order must be made
     * both here and in OrderWallToProductDetailDirections.
     */
    @CheckResult
    fun actionOrderWallFragmentToProductDetailFragment(
      productId: Long,
      categoryGroupId: Long = -1L,
      editProduct: Boolean = false,
      hideQuantity: Boolean = false,
      hideOptions: Boolean = false,
      choiceMode: Boolean = false,
      productUUID: String? = null,
      listItemName: String? = null
    ): NavDirections = OrderWallToProductDetailDirections(productId,
        categoryGroupId, editProduct, hideQuantity, hideOptions, choiceMode, productUUID,
        listItemName)

    @CheckResult
    fun actionOrderWallFragmentToRecentOrderBagOverflowDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_recentOrderBagOverflowDialogFragment)

    @CheckResult
    fun actionOrderWallFragmentToRecentOrdersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_recentOrdersFragment)

    /**
     * marginTop defaults to 0, and showRestaurantAutoSelectedInformationDialogFragment below takes
     * the same argument through a separately built directions type.
     */
    @CheckResult
    fun actionOrderWallFragmentToRestaurantAutoSelectedInformationDialogFragment(marginTop: Int =
        0): NavDirections =
        ActionOrderWallFragmentToRestaurantAutoSelectedInformationDialogFragment(marginTop)

    @CheckResult
    fun actionOrderWallFragmentToStartOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_startOrderFragment)

    @CheckResult
    fun actionOrderWallFragmentToTableServiceUnavailableFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderWallFragment_to_tableServiceUnavailableFragment)

    /**
     * checkInCode has no default and must be supplied, and openPickupOrder takes it the same way.
     */
    @CheckResult
    fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    /**
     * autoRestaurantSelection defaults to false here, which matches the default in
     * OrderWallFragmentArgs.
     */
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
    fun showDeliveryAddressAutoSelectedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.show_delivery_address_auto_selected_dialog)

    @CheckResult
    fun showRestaurantAutoSelectedInformationDialogFragment(marginTop: Int = 0): NavDirections =
        ShowRestaurantAutoSelectedInformationDialogFragment(marginTop)

    /**
     * resumingPendingOrder defaults to false and is forwarded to the graph-level action.
     */
    @CheckResult
    fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
  }
}
