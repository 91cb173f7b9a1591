package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_checkOutFragment_to_orderWallFragment with its arguments. */
data class CheckOutFragmentToOrderWallAction(
    val autoRestaurantSelection: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_checkOutFragment_to_orderWallFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("autoRestaurantSelection", autoRestaurantSelection)
            return result
        }
}
