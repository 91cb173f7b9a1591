package com

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralnotra.ordering.R

/** The navigation action action_onboardingStartFragment_to_deliverySettingsFragment with its arguments. */
data class ActionOnboardingStartFragmentToDeliverySettingsFragment(
    val disableBackButton: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_onboardingStartFragment_to_deliverySettingsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("disableBackButton", disableBackButton)
            return result
        }
}
