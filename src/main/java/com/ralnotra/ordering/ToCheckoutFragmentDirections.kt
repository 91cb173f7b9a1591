package com.ralnotra.ordering

import android.os.Bundle
import androidx.navigation.NavDirections

/** The navigation action toCheckoutFragment with its arguments. */
data class ToCheckoutFragmentDirections(
    val resumingPendingOrder: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.toCheckoutFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("resumingPendingOrder", resumingPendingOrder)
            return result
        }
}
