/*
 * A navigation action from the product-choice screen to the product-detail screen, carrying eight
 * arguments. The navigation component uses actionId to choose the destination and arguments to get
 * the Bundle it passes on. equals and hashCode compare all eight values, so two actions with the
 * same arguments count as equal.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class ProductChoiceToProductDetailDirections(
    val productId: Long,
    val categoryGroupId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean,
    val productUUID: String?,
    val listItemName: String?,
) : NavDirections {
    /**
     * The resource id of the navigation action that this object triggers.
     */
    override val actionId: Int =
        R.id.action_productChoiceFragment_to_productDetailFragment

    /**
     * Builds a new Bundle on every read, so changing a returned Bundle does not affect later
     * reads. The string keys are the names a receiver must use to read each value back.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("productId", productId)
            result.putLong("categoryGroupId", categoryGroupId)
            result.putBoolean("editProduct", editProduct)
            result.putBoolean("hideQuantity", hideQuantity)
            result.putBoolean("hideOptions", hideOptions)
            result.putBoolean("choiceMode", choiceMode)
            // A null string is stored under its key as null rather than being left out.
            result.putString("productUUID", productUUID)
            result.putString("listItemName", listItemName)
            return result
        }

    /**
     * Compares field by field in declaration order and returns false on the first mismatch. Null
     * strings are equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductChoiceToProductDetailDirections) return false

        if (productId != other.productId) return false
        if (categoryGroupId != other.categoryGroupId) return false
        if (editProduct != other.editProduct) return false
        if (hideQuantity != other.hideQuantity) return false
        if (hideOptions != other.hideOptions) return false
        if (choiceMode != other.choiceMode) return false
        if (productUUID != other.productUUID) return false
        if (listItemName != other.listItemName) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31. A null string adds 0, which keeps
     * hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + categoryGroupId.hashCode()
        result = 31 * result + editProduct.hashCode()
        result = 31 * result + hideQuantity.hashCode()
        result = 31 * result + hideOptions.hashCode()
        result = 31 * result + choiceMode.hashCode()
        result = 31 * result + (productUUID?.hashCode() ?: 0)
        return 31 * result + (listItemName?.hashCode() ?: 0)
    }

    /**
     * The text uses the action's name rather than this class's name, so logs show
     * ActionProductChoiceFragmentToProductDetailFragment.
     */
    override fun toString(): String =
        "ActionProductChoiceFragmentToProductDetailFragment(productId=$productId, categoryGroupId=$categoryGroupId, " +
            "editProduct=$editProduct, hideQuantity=$hideQuantity, hideOptions=$hideOptions, choiceMode=$choiceMode, " +
            "productUUID=$productUUID, listItemName=$listItemName)"
}
