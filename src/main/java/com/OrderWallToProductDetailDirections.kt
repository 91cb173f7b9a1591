/*
 * Carries the arguments for the navigation action from the order wall to product detail. The eight
 * values go into a Bundle under keys named after the properties, and actionId names the action.
 * equals, hashCode and toString all cover the same eight fields, so instances behave as values.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class OrderWallToProductDetailDirections(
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
     * The same instance returns true at once. Otherwise every field must match in declaration
     * order, and the two nullable strings count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is OrderWallToProductDetailDirections) {
                return false
            }

            if (this.productId != other.productId) {
                return false
            }

            if (this.categoryGroupId != other.categoryGroupId) {
                return false
            }

            if (this.editProduct != other.editProduct) {
                return false
            }

            if (this.hideQuantity != other.hideQuantity) {
                return false
            }

            if (this.hideOptions != other.hideOptions) {
                return false
            }

            if (this.choiceMode != other.choiceMode) {
                return false
            }

            if (this.productUUID != other.productUUID) {
                return false
            }

            return this.listItemName == other.listItemName
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order as h * 31 + fieldHash. With productId 1 and
        // categoryGroupId 2, the running value is 1 * 31 + 2 = 33 before the Booleans are added.
        val hash = (((((this.productId.hashCode() * 31 + this.categoryGroupId.hashCode()) * 31 + this.editProduct.hashCode()) * 31 +
            this.hideQuantity.hashCode()) * 31 + this.hideOptions.hashCode()) * 31 + this.choiceMode.hashCode()) * 31
        // A null string adds 0. Equal objects match on these same fields, so they always get the
        // same hash.
        val withProductUUID = (hash + (this.productUUID?.hashCode() ?: 0)) * 31
        return withProductUUID + (this.listItemName?.hashCode() ?: 0)
    }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putLong("productId", this.productId)
            bundle.putLong("categoryGroupId", this.categoryGroupId)
            bundle.putBoolean("editProduct", this.editProduct)
            bundle.putBoolean("hideQuantity", this.hideQuantity)
            bundle.putBoolean("hideOptions", this.hideOptions)
            bundle.putBoolean("choiceMode", this.choiceMode)
            bundle.putString("productUUID", this.productUUID)
            bundle.putString("listItemName", this.listItemName)
            return bundle
        }

    override val actionId: Int = R.id.action_orderWallFragment_to_productDetailFragment

    override fun toString(): String {
        val sb = StringBuilder()
        // Labels the text with the action name rather than the class name.
        sb.append("ActionOrderWallFragmentToProductDetailFragment(productId=")
        sb.append(this.productId)
        sb.append(", categoryGroupId=")
        sb.append(this.categoryGroupId)
        sb.append(", editProduct=")
        sb.append(this.editProduct)
        sb.append(", hideQuantity=")
        sb.append(this.hideQuantity)
        sb.append(", hideOptions=")
        sb.append(this.hideOptions)
        sb.append(", choiceMode=")
        sb.append(this.choiceMode)
        sb.append(", productUUID=")
        sb.append(this.productUUID)
        sb.append(", listItemName=")
        sb.append(this.listItemName)
        sb.append(")")
        return sb.toString()
    }
}
