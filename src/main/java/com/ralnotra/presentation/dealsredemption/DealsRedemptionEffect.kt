/*
 * Effects deals redemption can emit as RevolverEffect: a wrapped navigation request, or a signal
 * to close the redemption flow.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsRedemptionEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : DealsRedemptionEffect()

    data object CloseRedemptionFlow : DealsRedemptionEffect()
}
