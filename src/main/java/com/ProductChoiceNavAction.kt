/*
 * Navigation directions that carry nine values for a move identified by one fixed action id.
 * Reading arguments packs all nine into a Bundle under keys equal to the property names. equals,
 * hashCode and toString all cover the same nine fields, so two actions with equal values are
 * interchangeable.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class ProductChoiceNavAction(
    val productUUID: String,
    val choiceId: Long,
    val toNextChoice: Boolean,
    val rootChoiceId: Long,
    val parentId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean
) : NavDirections {
    /**
     * Every instance uses this same id; only the argument values differ between navigations.
     */
    override val actionId: Int = R.id.action_productChoiceFragment_to_productChoiceFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so changing a returned bundle does not affect
            // later reads. The key strings are plain literals, so renaming a property here does
            // not rename its key, and whatever reads these arguments must use the same strings.
            val result = Bundle()
            result.putString("productUUID", this.productUUID)
            result.putLong("choiceId", this.choiceId)
            result.putBoolean("toNextChoice", this.toNextChoice)
            result.putLong("rootChoiceId", this.rootChoiceId)
            result.putLong("parentId", this.parentId)
            result.putBoolean("editProduct", this.editProduct)
            result.putBoolean("hideQuantity", this.hideQuantity)
            result.putBoolean("hideOptions", this.hideOptions)
            result.putBoolean("choiceMode", this.choiceMode)
            return result
        }

    /**
     * Folds all nine fields with multiplier 31 in the order equals checks them; a field added to
     * equals must also go here, or equal actions could hash differently.
     */
    override fun hashCode(): Int {
        var result = productUUID.hashCode()
        result = 31 * result + choiceId.hashCode()
        result = 31 * result + toNextChoice.hashCode()
        result = 31 * result + rootChoiceId.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + editProduct.hashCode()
        result = 31 * result + hideQuantity.hashCode()
        result = 31 * result + hideOptions.hashCode()
        result = 31 * result + choiceMode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductChoiceNavAction) return false
        if (this.productUUID != other.productUUID) return false
        if (this.choiceId != other.choiceId) return false
        if (this.toNextChoice != other.toNextChoice) return false
        if (this.rootChoiceId != other.rootChoiceId) return false
        if (this.parentId != other.parentId) return false
        if (this.editProduct != other.editProduct) return false
        if (this.hideQuantity != other.hideQuantity) return false
        if (this.hideOptions != other.hideOptions) return false
        if (this.choiceMode != other.choiceMode) return false
        return true
    }

    /**
     * Prints every field in constructor order under a fixed label that is not the class name.
     */
    override fun toString(): String {
        return "ActionProductChoiceFragmentToProductChoiceFragment(productUUID=" + this.productUUID +
            ", choiceId=" + this.choiceId + ", toNextChoice=" + this.toNextChoice + ", rootChoiceId=" + this.rootChoiceId + ", parentId=" + this.parentId + ", editProduct=" + this.editProduct + ", hideQuantity=" + this.hideQuantity + ", hideOptions=" + this.hideOptions + ", choiceMode=" + this.choiceMode + ")"
    }
}
