package com

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R
import mcdonalds.dataprovider.ordering.model.ReservedOffer

/** The navigation action action_bagFragment_to_offerDetailFragment with its arguments. */
data class ActionBagFragmentToOfferDetailFragment(
    val editMode: Boolean,
    val reservedOffer: ReservedOffer?,
) : NavDirections {
    override val actionId: Int = R.id.action_bagFragment_to_offerDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("editMode", editMode)
            result.putParcelable("reservedOffer", reservedOffer as Parcelable?)
            return result
        }
}
