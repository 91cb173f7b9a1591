/*
 * Holds the eight arguments of one navigation action as a NavDirections object. actionId names the
 * action resource, and arguments packs each constructor value into a Bundle under a key spelled
 * like its property. equals, hashCode and toString each read all eight values, so two instances
 * built from the same arguments compare equal and hash alike.
 */
package com

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ralnotra.ordering.R

// Оболочка навигации для перехода с экрана Offer на экран Product.

class OfferDetailToProductDetailDirections(
    val productId: Long,
    val categoryGroupId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean,
    val productUUID: String?,
    val listItemName: String?
) : NavDirections {

    /**
     * This is a getter, so the resource id is read on each access and is not stored in the
     * instance.
     */
    override val actionId: Int get() = R.id.action_offerDetailFragment_to_productDetailFragment

    /**
     * Each access builds a new Bundle, so changing one returned Bundle does not affect later
     * reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putLong("productId", productId)
        result.putLong("categoryGroupId", categoryGroupId)
        result.putBoolean("editProduct", editProduct)
        result.putBoolean("hideQuantity", hideQuantity)
        result.putBoolean("hideOptions", hideOptions)
        result.putBoolean("choiceMode", choiceMode)
        // A null productUUID or listItemName is still put, so the key is present and maps to null.
        result.putString("productUUID", productUUID)
        result.putString("listItemName", listItemName)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDetailToProductDetailDirections) return false

        return productId == other.productId &&
            categoryGroupId == other.categoryGroupId &&
            editProduct == other.editProduct &&
            hideQuantity == other.hideQuantity &&
            hideOptions == other.hideOptions &&
            choiceMode == other.choiceMode &&
            productUUID == other.productUUID &&
            listItemName == other.listItemName
    }

    /**
     * Folds each field in with a multiplier of 31, and a null string adds 0. For example,
     * productId 1 and categoryGroupId 2 give 31*1+2=33. With editProduct false, whose JVM hash is
     * 1237, that becomes 31*33+1237=2260. Int overflow wraps silently.
     */
    override fun hashCode(): Int =
        31 * (
            31 * (
                31 * (
                    31 * (
                        31 * (
                            31 * (
                                31 * productId.hashCode() + categoryGroupId.hashCode()
                            ) + editProduct.hashCode()
                        ) + hideQuantity.hashCode()
                    ) + hideOptions.hashCode()
                ) + choiceMode.hashCode()
            ) + (productUUID?.hashCode() ?: 0)
        ) + (listItemName?.hashCode() ?: 0)

    override fun toString(): String = buildString {
        // The label begins with the action's name rather than the class name.
        append("ActionOfferDetailFragmentToProductDetailFragment(")
        append("productId=").append(productId)
        append(", categoryGroupId=").append(categoryGroupId)
        append(", editProduct=").append(editProduct)
        append(", hideQuantity=").append(hideQuantity)
        append(", hideOptions=").append(hideOptions)
        append(", choiceMode=").append(choiceMode)
        append(", productUUID=").append(productUUID)
        append(", listItemName=").append(listItemName)
        append(")")
    }
}
