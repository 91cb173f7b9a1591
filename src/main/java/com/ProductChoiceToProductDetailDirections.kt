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
     * Navigation action from the product choice screen to the product detail screen.
     */
    override val actionId: Int =
        R.id.action_productChoiceFragment_to_productDetailFragment

    override val arguments: Bundle
        get() {
            // The keys must match the argument names that the destination reads. Null strings are
            // stored as null entries and are not omitted.
            val result = Bundle()
            result.putLong("productId", productId)
            result.putLong("categoryGroupId", categoryGroupId)
            result.putBoolean("editProduct", editProduct)
            result.putBoolean("hideQuantity", hideQuantity)
            result.putBoolean("hideOptions", hideOptions)
            result.putBoolean("choiceMode", choiceMode)
            result.putString("productUUID", productUUID)
            result.putString("listItemName", listItemName)
            return result
        }

    /**
     * Equal only when all eight fields match, which keeps equals consistent with hashCode.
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

    override fun hashCode(): Int {
        // Combines the fields in declaration order with a multiplier of 31. A null string adds 0
        // to the hash.
        var result = productId.hashCode()
        result = DataClassHelpers.combineLongHash(31 * result, 31, categoryGroupId)
        result = GeneralUtils.combineHash(result, 31, editProduct)
        result = GeneralUtils.combineHash(result, 31, hideQuantity)
        result = GeneralUtils.combineHash(result, 31, hideOptions)
        result = GeneralUtils.combineHash(result, 31, choiceMode)
        // The productUUID term is multiplied by 31 before listItemName is added.
        result = (result + (productUUID?.hashCode() ?: 0)) * 31
        result += (listItemName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Produces text like "ActionProductChoiceFragmentToProductDetailFragment(productId=1,
        // categoryGroupId=2, …, listItemName=null)".
        val builder = GeneralUtils.buildLongString(productId, "ActionProductChoiceFragmentToProductDetailFragment(productId=", ", categoryGroupId=")
        builder.append(categoryGroupId)
        builder.append(", editProduct=")
        builder.append(editProduct)
        DataClassHelpers.appendBooleanPair(", hideQuantity=", ", hideOptions=", builder, hideQuantity, hideOptions)
        return StringBuilderUtils.appendAllToBuilder(builder.append(", choiceMode=").append(choiceMode).append(", productUUID=").append(productUUID), ", listItemName=", listItemName, ")")
    }
}
