/*
 * Provides a factory function for each navigation action that leaves the product-choice screen,
 * each returning NavDirections for a NavController to follow. Four of them build local actions by
 * passing their arguments by position into action classes. The rest forward to
 * OrderingNavigationGraphDirections for destinations shared across the graph. @CheckResult marks a
 * call whose returned directions are discarded.
 */
package com.ralnotra.ordering.productdetail

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.ActionProductChoiceToChildDetail
import com.ProductChoiceNavAction
import com.ProductCustomizeAction
import com.ProductChoiceToProductDetailDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

/**
 * The private constructor means these functions are used only through the companion object.
 */
public class ProductChoiceFragmentDirections private constructor() {
    public companion object {
        /**
         * Passes all eight arguments by position. categoryGroupId defaults to -1, and productUUID
         * and listItemName may be null.
         */
        @CheckResult
        public fun actionProductChoiceFragmentToChildProductDetailFragment(
            productId: Long,
            categoryGroupId: Long = -1L,
            editProduct: Boolean = false,
            hideQuantity: Boolean = false,
            hideOptions: Boolean = false,
            choiceMode: Boolean = false,
            `productUUID`: String? = null,
            listItemName: String? = null,
        ): NavDirections =
            ActionProductChoiceToChildDetail (
                productId,
                categoryGroupId,
                editProduct,
                hideQuantity,
                hideOptions,
                choiceMode,
                `productUUID`,
                listItemName)

        /**
         * Leads back to the product-choice destination itself. Its parameters and defaults match
         * ProductChoiceFragmentArgs, so the receiving screen's readers see the same values that
         * are passed here.
         */
        @CheckResult
        public fun actionProductChoiceFragmentToProductChoiceFragment(
            productUUID: String,
            choiceId: Long,
            toNextChoice: Boolean = false,
            rootChoiceId: Long = -1L,
            parentId: Long = 0L,
            editProduct: Boolean = false,
            hideQuantity: Boolean = false,
            hideOptions: Boolean = false,
            choiceMode: Boolean = false,
        ): NavDirections =
            ProductChoiceNavAction (
                productUUID,
                choiceId,
                toNextChoice,
                rootChoiceId,
                parentId,
                editProduct,
                hideQuantity,
                hideOptions,
                choiceMode)

        /**
         * indexOfChildProductToCustomize defaults to -1 when no child index is given.
         */
        @CheckResult
        public fun actionProductChoiceFragmentToProductCustomizeFragment(productUUID: String,
                indexOfChildProductToCustomize: Int = -1): NavDirections =
            ProductCustomizeAction (
                productUUID,
                indexOfChildProductToCustomize)

        /**
         * Has the same parameter list and defaults as the child-detail factory and differs only in
         * the action class it builds, so both argument orders must stay aligned with their
         * classes.
         */
        @CheckResult
        public fun actionProductChoiceFragmentToProductDetailFragment(
            productId: Long,
            categoryGroupId: Long = -1L,
            editProduct: Boolean = false,
            hideQuantity: Boolean = false,
            hideOptions: Boolean = false,
            choiceMode: Boolean = false,
            `productUUID`: String? = null,
            listItemName: String? = null,
        ): NavDirections =
            ProductChoiceToProductDetailDirections (
                productId,
                categoryGroupId,
                editProduct,
                hideQuantity,
                hideOptions,
                choiceMode,
                `productUUID`,
                listItemName)

        /**
         * Each of the functions from here on forwards its arguments unchanged to the graph-level
         * factory of the same name.
         */
        @CheckResult
        public fun actionGlobalBagFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalBagFragment()

        @CheckResult
        public fun actionGlobalCriticalErrorFragment(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()

        /**
         * disableBackButton defaults to false and is passed through as is.
         */
        @CheckResult
        public fun actionGlobalDeliverySettings(disableBackButton: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)

        @CheckResult
        public fun actionGlobalLimitedDeliveryRestaurants(): NavDirections =
            OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()

        /**
         * checkInCode is required and has no default, and the same applies to openPickupOrder.
         */
        @CheckResult
        public fun openDeliveryTracking(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)

        @CheckResult
        public fun openOrderWall(autoRestaurantSelection: Boolean = false):
            NavDirections = OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)

        @CheckResult
        public fun openPickupOrder(checkInCode: String): NavDirections =
            OrderingNavigationGraphDirections.openPickupOrder(checkInCode)

        @CheckResult
        public fun openTemporaryClosedFragment(): NavDirections =
            OrderingNavigationGraphDirections.openTemporaryClosedFragment()

        /**
         * resumingPendingOrder defaults to false, so a plain call opens checkout without that
         * flag.
         */
        @CheckResult
        public fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections =
            OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
    }
}
