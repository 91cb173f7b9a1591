package com.ralnotra.ordering

import android.os.Bundle
import androidx.navigation.NavDirections

/** The navigation action openOrderWall with its arguments. */
data class OpenOrderWallDirections(
    val autoRestaurantSelection: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.openOrderWall

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("autoRestaurantSelection", autoRestaurantSelection)
            return result
        }
}
