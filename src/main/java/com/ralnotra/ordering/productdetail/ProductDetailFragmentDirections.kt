/*
 * Collects every navigation action reachable from the product detail screen, each returning a
 * NavDirections that a NavController can navigate with. The first three wrap destination-specific
 * direction classes and pass their parameters through positionally. The rest delegate to
 * OrderingNavigationGraphDirections, so graph-wide destinations are reached through the same entry
 * point. @CheckResult marks every function because building directions has no effect until the
 * result is handed to navigation.
 */
package com.ralnotra.ordering.productdetail

import androidx.annotation.CheckResult
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.ProductDetailToChildProductDetailDirections
import com.ProductDetailToCustomizeDirections
import com.ActionProductDetailToProductChoiceDirections
import com.ralnotra.ordering.OrderingNavigationGraphDirections

@StabilityInferred(parameters = 1)
class ProductDetailFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionProductDetailFragmentToProductCustomizeFragment(
            productUUID: String,
            indexOfChildProductToCustomize: Int = -1
        ): NavDirections {
            return ProductDetailToCustomizeDirections(
                productUUID,
                indexOfChildProductToCustomize
            )
        }

        @CheckResult
        fun actionProductDetailFragmentToProductChoiceFragment(
            productUUID: String,
            choiceId: Long,
            toNextChoice: Boolean = false,
            rootChoiceId: Long = -1L,
            parentId: Long = 0L,
            editProduct: Boolean = false,
            hideQuantity: Boolean = false,
            hideOptions: Boolean = false,
            choiceMode: Boolean = false
        ): NavDirections {
            return ActionProductDetailToProductChoiceDirections(
                productUUID,
                choiceId,
                toNextChoice,
                rootChoiceId,
                parentId,
                editProduct,
                hideQuantity,
                hideOptions,
                choiceMode
            )
        }

        @CheckResult
        fun actionProductDetailFragmentToChildProductDetailFragment(
            productId: Long,
            categoryGroupId: Long = -1L,
            editProduct: Boolean = false,
            hideQuantity: Boolean = false,
            hideOptions: Boolean = false,
            choiceMode: Boolean = false,
            productUUID: String? = null,
            listItemName: String? = null
        ): NavDirections {
            return ProductDetailToChildProductDetailDirections(
                productId,
                categoryGroupId,
                editProduct,
                hideQuantity,
                hideOptions,
                choiceMode,
                productUUID,
                listItemName
            )
        }

        @CheckResult
        fun actionGlobalDeliverySettings(
            disableBackButton: Boolean = false
        ): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalDeliverySettings(disableBackButton)
        }

        @CheckResult
        fun actionGlobalBagFragment(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalBagFragment()
        }

        @CheckResult
        fun toCheckoutFragment(resumingPendingOrder: Boolean = false): NavDirections {
            return OrderingNavigationGraphDirections.toCheckoutFragment(resumingPendingOrder)
        }

        @CheckResult
        fun actionGlobalCriticalErrorFragment(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalCriticalErrorFragment()
        }

        @CheckResult
        fun actionGlobalLimitedDeliveryRestaurants(): NavDirections {
            return OrderingNavigationGraphDirections.actionGlobalLimitedDeliveryRestaurants()
        }

        @CheckResult
        fun openTemporaryClosedFragment(): NavDirections {
            return OrderingNavigationGraphDirections.openTemporaryClosedFragment()
        }

        @CheckResult
        fun openOrderWall(autoRestaurantSelection: Boolean = false): NavDirections {
            return OrderingNavigationGraphDirections.openOrderWall(autoRestaurantSelection)
        }

        @CheckResult
        fun openPickupOrder(checkInCode: String): NavDirections {
            return OrderingNavigationGraphDirections.openPickupOrder(checkInCode)
        }

        @CheckResult
        fun openDeliveryTracking(checkInCode: String): NavDirections {
            return OrderingNavigationGraphDirections.openDeliveryTracking(checkInCode)
        }
    }
}
