/*
 * Navigation action from the bag screen to the quantity selector sheet, carrying one product id.
 * The action id picks the destination, and arguments builds a new Bundle on every read. Equality
 * and hash use only productUuid, so two actions for the same product compare equal.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

class ActionBagFragmentToQuantitySelectorBottomSheetDialogFragment(
    val productUuid: String
) : NavDirections {

    override val actionId: Int = R.id.action_bagFragment_to_quantitySelectorBottomSheetDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored under the exact key "productUuid", which the receiving side must use to read
            // it back.
            result.putString("productUuid", this.productUuid)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBagFragmentToQuantitySelectorBottomSheetDialogFragment) return false

        if (productUuid != other.productUuid) return false
        return true
    }

    override fun hashCode(): Int {
        return productUuid.hashCode()
    }

    override fun toString(): String {
        return "ActionBagFragmentToQuantitySelectorBottomSheetDialogFragment(productUuid=$productUuid)"
    }
}
