package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_productChoiceFragment_to_productCustomizeFragment with its arguments. */
data class ProductCustomizeAction(
    val productUUID: String,
    val indexOfChildProductToCustomize: Int,
) : NavDirections {
    override val actionId: Int = R.id.action_productChoiceFragment_to_productCustomizeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("productUUID", productUUID)
            result.putInt("indexOfChildProductToCustomize", indexOfChildProductToCustomize)
            return result
        }
}
