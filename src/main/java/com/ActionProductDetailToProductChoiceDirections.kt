/*
 * Describes one navigation action, with the id named for the product detail and product choice
 * fragments, and carries nine typed values to the destination. A navigation caller reads actionId
 * to pick the route and arguments to pass the values. equals and hashCode compare all nine fields,
 * so two instances built from the same values are interchangeable. actionId is fixed in the init
 * block, so every instance targets the same action.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class ActionProductDetailToProductChoiceDirections(
    val productUUID: String,
    val choiceId: Long,
    val toNextChoice: Boolean,
    val rootChoiceId: Long,
    val parentId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean,
) : NavDirections {
    /**
     * Declared without an initializer; the init block below assigns it exactly once during
     * construction.
     */
    override val actionId: Int

    /**
     * Builds a fresh Bundle on each read, so a caller that edits the returned Bundle does not
     * change this object. The key strings are the argument names, so renaming one changes where a
     * reader finds that value.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("productUUID", productUUID)
            result.putLong("choiceId", choiceId)
            result.putBoolean("toNextChoice", toNextChoice)
            result.putLong("rootChoiceId", rootChoiceId)
            result.putLong("parentId", parentId)
            result.putBoolean("editProduct", editProduct)
            result.putBoolean("hideQuantity", hideQuantity)
            result.putBoolean("hideOptions", hideOptions)
            result.putBoolean("choiceMode", choiceMode)
            return result
        }

    /**
     * Checks identity first, then compares fields in declaration order and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        when {
            other !is ActionProductDetailToProductChoiceDirections -> return false
            productUUID != other.productUUID -> return false
            choiceId != other.choiceId -> return false
            toNextChoice != other.toNextChoice -> return false
            rootChoiceId != other.rootChoiceId -> return false
            parentId != other.parentId -> return false
            editProduct != other.editProduct -> return false
            hideQuantity != other.hideQuantity -> return false
            hideOptions != other.hideOptions -> return false
            choiceMode != other.choiceMode -> return false
            else -> return true
        }
    }

    /**
     * Folds all nine fields with multiplier 31 in the same order as equals, so equal objects hash
     * equally, and Int arithmetic wraps on overflow. Example: a productUUID hash of 1 and a
     * choiceId of 2 give withChoiceId = 1*31+2 = 33.
     */
    override fun hashCode(): Int {
        val withChoiceId = productUUID.hashCode() * 31 + choiceId.hashCode()
        val withToNextChoice = withChoiceId * 31 + toNextChoice.hashCode()
        val withRootChoiceId = withToNextChoice * 31 + rootChoiceId.hashCode()
        val withParentId = withRootChoiceId * 31 + parentId.hashCode()
        val withEditProduct = withParentId * 31 + editProduct.hashCode()
        val withHideQuantity = withEditProduct * 31 + hideQuantity.hashCode()
        val withHideOptions = withHideQuantity * 31 + hideOptions.hashCode()
        return withHideOptions * 31 + choiceMode.hashCode()
    }

    override fun toString(): String {
        return "ActionProductDetailFragmentToProductChoiceFragment(productUUID=$productUUID, choiceId=$choiceId, " +
            "toNextChoice=$toNextChoice, rootChoiceId=$rootChoiceId, parentId=$parentId, editProduct=$editProduct, " +
            "hideQuantity=$hideQuantity, hideOptions=$hideOptions, choiceMode=$choiceMode)"
    }

    /**
     * Runs during construction, so actionId is set before any caller can read it.
     */
    init {
        actionId = R.id.action_productDetailFragment_to_productChoiceFragment
    }
}
