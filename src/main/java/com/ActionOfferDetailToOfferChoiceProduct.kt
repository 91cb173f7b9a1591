package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_offerDetailFragment_to_offerChoiceProductFragment with its arguments. */
data class ActionOfferDetailToOfferChoiceProduct(
    val indexOfGroup: Int,
    val eligible: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_offerDetailFragment_to_offerChoiceProductFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("indexOfGroup", indexOfGroup)
            result.putBoolean("eligible", eligible)
            return result
        }
}
