package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_bagFragment_to_checkOutFragment with its arguments. */
data class ActionBagFragmentToCheckOutFragment(
    val resumingPendingOrder: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_bagFragment_to_checkOutFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("resumingPendingOrder", resumingPendingOrder)
            return result
        }
}
