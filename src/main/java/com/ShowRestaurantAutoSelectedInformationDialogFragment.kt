package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action show_restaurant_auto_selected_information_dialog with its arguments. */
data class ShowRestaurantAutoSelectedInformationDialogFragment(
    val marginTop: Int,
) : NavDirections {
    override val actionId: Int = R.id.show_restaurant_auto_selected_information_dialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("marginTop", marginTop)
            return result
        }
}
