/*
 * Describes one navigation action to the product detail screen. The constructor fixes eight
 * argument values, and `actionId` names the destination action. `arguments` packs the values into
 * a Bundle under keys that match the property names. `equals`, `hashCode` and `toString` cover all
 * eight fields, so instances built from the same values compare equal and hash alike.
 */
package com

import android.os.Bundle

import androidx.navigation.NavDirections

import com.ralnotra.ordering.R

import kotlin.jvm.internal.Intrinsics

class CategoryToProductDetailDirections(
    val productId: Long,
    val categoryGroupId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean,
    val productUUID: String?,
    val listItemName: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_categoryFragmentCompose_to_productDetailFragment

    /**
     * Builds a fresh Bundle on every read, so a caller can change the returned Bundle without
     * affecting later reads. The two nullable strings are stored even when they are null.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putLong("productId", productId)
            bundle.putLong("categoryGroupId", categoryGroupId)
            bundle.putBoolean("editProduct", editProduct)
            bundle.putBoolean("hideQuantity", hideQuantity)
            bundle.putBoolean("hideOptions", hideOptions)
            bundle.putBoolean("choiceMode", choiceMode)
            bundle.putString("productUUID", productUUID)
            bundle.putString("listItemName", listItemName)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CategoryToProductDetailDirections) {
            return false
        }
        val directions: CategoryToProductDetailDirections = other
        if (productId != directions.productId) {
            return false
        }
        if (categoryGroupId != directions.categoryGroupId) {
            return false
        }
        if (editProduct != directions.editProduct) {
            return false
        }
        if (hideQuantity != directions.hideQuantity) {
            return false
        }
        if (hideOptions != directions.hideOptions) {
            return false
        }
        // `Intrinsics.areEqual` treats two nulls as equal and otherwise uses `equals`, so a null
        // `productUUID` or `listItemName` matches only another null.
        return choiceMode == directions.choiceMode && Intrinsics.areEqual(productUUID, directions.productUUID) &&
            Intrinsics.areEqual(
                listItemName,
                directions.listItemName,
            )
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and each null string contributes
     * 0. For example, `productId` 1 and `categoryGroupId` 2 give 1*31+2 = 33 before the booleans
     * are mixed in. Every field that `equals` compares is included, so equal objects hash alike.
     */
    override fun hashCode(): Int = (
        (
            (
                (
                    (
                        (
                            (productId.hashCode() * 31 + categoryGroupId.hashCode()) * 31 +
                                editProduct.hashCode()
                            ) * 31 + hideQuantity.hashCode()
                        ) * 31 + hideOptions.hashCode()
                    ) * 31 + choiceMode.hashCode()
                ) * 31 + (productUUID?.hashCode() ?: 0)
            ) * 31 + (listItemName?.hashCode() ?: 0)
        )

    override fun toString(): String {
        // The label begins with `ActionCategoryFragmentComposeToProductDetailFragment` rather than
        // the class name, so log output shows that name.
        val sb = StringBuilder("ActionCategoryFragmentComposeToProductDetailFragment(productId=")
        sb.append(productId)
        sb.append(", categoryGroupId=")
        sb.append(categoryGroupId)
        sb.append(", editProduct=")
        sb.append(editProduct)
        sb.append(", hideQuantity=")
        sb.append(hideQuantity)
        sb.append(", hideOptions=")
        sb.append(hideOptions)
        return sb.append(", choiceMode=").append(
            choiceMode,
        ).append(", productUUID=").append(productUUID)
            .append(", listItemName=")
            .append(listItemName)
            .append(")")
            .toString()
    }
}
