package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_offerChoiceProductFragment_to_productDetailFragment with its arguments. */
data class ActionOfferChoiceToProductDetail(
    val productId: Long,
    val categoryGroupId: Long,
    val editProduct: Boolean,
    val hideQuantity: Boolean,
    val hideOptions: Boolean,
    val choiceMode: Boolean,
    val productUUID: String?,
    val listItemName: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_offerChoiceProductFragment_to_productDetailFragment

    override val arguments: Bundle
        get() {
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
}
