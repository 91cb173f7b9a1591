/*
 * Supplies NavDirections for the non-Compose category screen, with the same set of actions as the
 * Compose variant but backed by its own self and product-detail direction classes. Graph-wide
 * actions such as the bag, checkout and error screens are delegated to
 * OrderingNavigationGraphDirections, so both category screens share one definition of them. The
 * constructor is private, so only the companion functions are usable, and no NavController is
 * touched here; callers must use the returned value themselves.
 */
package com.ralnotra.ordering.category

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.CategoryToProductDetailDirections2
import com.CategoryToSelfDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

class CategoryFragmentDirections private constructor() {
  public companion object {
    /**
     * Returns CategoryToSelfDirections, whose only argument is the category to show in the new
     * instance of this screen.
     */
    @CheckResult
    public fun actionCategoryFragmentSelf(categoryId: Long): NavDirections =
        CategoryToSelfDirections(categoryId)

    /**
     * Arguments are passed by position, so their order here must match
     * CategoryToProductDetailDirections2. Only productId is required; categoryGroupId falls
     * back to -1L and the rest to false or null.
     */
    @CheckResult
    public fun actionCategoryFragmentToProductDetailFragment(
      productId: Long,
      categoryGroupId: Long = -1L,
      editProduct: Boolean = false,
      hideQuantity: Boolean = false,
      hideOptions: Boolean = false,
      choiceMode: Boolean = false,
      productUUID: String? = null,
      listItemName: String? = null,
    ): NavDirections = CategoryToProductDetailDirections2(productId, categoryGroupId, editProduct, hideQuantity,
        hideOptions, choiceMode, productUUID, listItemName)

    /**
     * Forwarding keeps these global actions identical to the ones the Compose variant and
     * CheckOutFragmentDirections expose, since all three call the same functions.
     */
    @CheckResult
    public fun actionGlobalBagFragment(): NavDirections = OrderingNavigationGraphDirections.actionGlobalBagFragment()

    @CheckResult
    public fun actionGlobalCriticalErrorFragment(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

    /**
     * An omitted disableBackButton is sent as false; autoRestaurantSelection and
     * resumingPendingOrder below follow the same pattern.
     */
    @CheckResult
    public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

    @CheckResult
    public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
        OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

    @CheckResult
    public fun openDeliveryTracking(checkInCode: String): NavDirections =
        OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

    @CheckResult
    public fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections =
        OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

    /**
     * checkInCode has no default, unlike the Boolean flags, so tracking and pickup directions
     * cannot be built without one.
     */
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
