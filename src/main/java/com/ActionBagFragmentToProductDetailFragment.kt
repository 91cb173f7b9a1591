/*
 * Holds the arguments for one navigation action from the bag screen to the product detail screen.
 * The constructor takes eight values, and the arguments getter copies them into a new Bundle, each
 * under a key equal to its property name. That Bundle is paired with a fixed action id.
 */
package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

public data class ActionBagFragmentToProductDetailFragment(
    public val productId: Long,
    public val categoryGroupId: Long,
    public val editProduct: Boolean,
    public val hideQuantity: Boolean,
    public val hideOptions: Boolean,
    public val choiceMode: Boolean,
    public val productUUID: String?,
    public val listItemName: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_bagFragment_to_productDetailFragment

    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so callers never share or change each other's
            // copy.
            val result = Bundle()
            result.putLong("productId", this.productId)
            result.putLong("categoryGroupId", this.categoryGroupId)
            result.putBoolean("editProduct", this.editProduct)
            result.putBoolean("hideQuantity", this.hideQuantity)
            result.putBoolean("hideOptions", this.hideOptions)
            result.putBoolean("choiceMode", this.choiceMode)
            // putString also stores a null value, so the key is present even when productUUID or
            // listItemName is absent.
            result.putString("productUUID", this.productUUID)
            result.putString("listItemName", this.listItemName)
            return result
        }
}
