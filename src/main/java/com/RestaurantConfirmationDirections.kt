package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_pickupOptionsFragment_to_restaurantConfirmationBottomSheetDialogFragment with its arguments. */
data class RestaurantConfirmationDirections(
    val userLatitude: Float,
    val userLongitude: Float,
    val userLocationKnown: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_pickupOptionsFragment_to_restaurantConfirmationBottomSheetDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putFloat("userLatitude", userLatitude)
            result.putFloat("userLongitude", userLongitude)
            result.putBoolean("userLocationKnown", userLocationKnown)
            return result
        }
}
