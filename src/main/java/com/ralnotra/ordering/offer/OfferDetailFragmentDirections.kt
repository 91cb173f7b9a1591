/*
 * Builds the navigation requests that lead away from the offer detail screen. Five actions are
 * local to this screen: an info bottom sheet, product detail, offer-choice product, the bag and
 * delivery settings. The rest forward unchanged to OrderingNavigationGraphDirections. Each call
 * returns a new NavDirections that the caller passes to a NavController. Bag and delivery settings
 * can be reached both by a local action and by a global one, and the two routes are separate
 * actions in the graph.
 */
package com.ralnotra.ordering.offer

import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ActionOfferDetailToDeliverySettings
import com.OfferDetailToInfoSheetDirections
import com.ActionOfferDetailToOfferChoiceProduct
import com.OfferDetailToProductDetailDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R

public class OfferDetailFragmentDirections {
  public companion object {
    /**
     * The sheet's text arguments are all required and non-null; icon defaults to -1 when the
     * caller gives none.
     */
    @CheckResult
    public fun actionOfferDetailFragmentToInfoBottomSheetDialogFragment(
      message: String,
      buttonLabel: String,
      title: String,
      icon: Int = -1,
    ): NavDirections = OfferDetailToInfoSheetDirections(message, buttonLabel, title, icon)

    /**
     * This takes the same eight arguments, with the same defaults, as the product detail action on
     * the offer-choice product screen.
     */
    @CheckResult
    public fun actionOfferDetailFragmentToProductDetailFragment(
      productId: Long,
      categoryGroupId: Long = -1L,
      editProduct: Boolean = false,
      hideQuantity: Boolean = false,
      hideOptions: Boolean = false,
      choiceMode: Boolean = false,
      productUUID: String? = null,
      listItemName: String? = null,
    ): NavDirections = OfferDetailToProductDetailDirections(productId, categoryGroupId, editProduct,
        hideQuantity, hideOptions, choiceMode, productUUID, listItemName)

    /**
     * With no arguments, indexOfGroup is -1 and eligible is false.
     */
    @CheckResult
    public fun actionOfferDetailFragmentToOfferChoiceProductFragment(indexOfGroup: Int = -1,
        eligible: Boolean = false): NavDirections = ActionOfferDetailToOfferChoiceProduct(indexOfGroup
        , eligible)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections wraps just the action id from
     * R. It is not the same action as actionGlobalBagFragment below.
     */
    @CheckResult
    public fun actionOfferDetailFragmentToBagFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_offerDetailFragment_to_bagFragment)

    /**
     * The local delivery-settings action has the same single flag, defaulting to false, as the
     * global one below, but it goes through this screen's own action.
     */
    @CheckResult
    public fun actionOfferDetailFragmentToDeliverySettingsFragment(disableBackButton: Boolean =
        false): NavDirections = ActionOfferDetailToDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * Checkout, pickup and delivery-tracking requests pass their single argument through
     * unchanged; both check-in variants need a non-null code.
     */
    @CheckResult
    public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)

    @CheckResult
    public fun openPickupOrder(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun openTemporaryClosedFragment(): NavDirections =
        OrderingNavigationGraphDirections.openTemporaryClosedFragment()

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)
  }
}
