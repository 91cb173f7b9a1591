package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_deliveryCheckOutFragment_to_phoneFieldBottomSheetDialogComposeFragment with its arguments. */
data class PhoneFieldDirections(
    val phoneNumber: String,
) : NavDirections {
    override val actionId: Int = R.id.action_deliveryCheckOutFragment_to_phoneFieldBottomSheetDialogComposeFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("phoneNumber", phoneNumber)
            return result
        }
}
