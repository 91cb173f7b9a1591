/*
 * Builds the navigation requests that lead away from the offer-choice product screen, each
 * returned as a NavDirections object for a NavController to carry out. One action goes straight to
 * product detail and carries eight arguments. Every other factory forwards unchanged to
 * OrderingNavigationGraphDirections, so those global destinations get the same arguments and
 * defaults as that shared class gives them. @CheckResult marks each result as something the caller
 * must use, normally by passing it to navigate.
 */
package com.ralnotra.ordering.offer

import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.ActionOfferChoiceToProductDetail
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The class has no state; callers use only the companion factories, which build a new object on
 * every call.
 */
public class OfferChoiceProductFragmentDirections {
  public companion object {
    /**
     * Only productId is required; a call with just productId gives categoryGroupId -1, all four
     * flags false and both strings null.
     */
    @CheckResult
    public fun actionOfferChoiceProductFragmentToProductDetailFragment(
      productId: Long,
      categoryGroupId: Long = -1L,
      editProduct: Boolean = false,
      hideQuantity: Boolean = false,
      hideOptions: Boolean = false,
      choiceMode: Boolean = false,
      productUUID: String? = null,
      listItemName: String? = null,
    ): NavDirections = ActionOfferChoiceToProductDetail(productId, categoryGroupId, editProduct,
        hideQuantity, hideOptions, choiceMode, productUUID, listItemName)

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
