package com.ralnotra.ordering

import android.os.Bundle
import androidx.navigation.NavDirections

/** The navigation action action_global_deliverySettings with its arguments. */
data class ActionGlobalDeliverySettings(
    val disableBackButton: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_global_deliverySettings

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("disableBackButton", disableBackButton)
            return result
        }
}
