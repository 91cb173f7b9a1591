package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_orderWallFragment_to_restaurantAutoSelectedInformationDialogFragment with its arguments. */
data class ActionOrderWallFragmentToRestaurantAutoSelectedInformationDialogFragment(
    val marginTop: Int,
) : NavDirections {
    override val actionId: Int = R.id.action_orderWallFragment_to_restaurantAutoSelectedInformationDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("marginTop", marginTop)
            return result
        }
}
