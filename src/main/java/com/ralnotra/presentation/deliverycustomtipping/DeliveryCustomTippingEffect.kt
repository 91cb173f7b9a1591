/*
 * Defines the custom tipping screen's side effects, whose only kind carries a navigation request.
 */
package com.ralnotra.presentation.deliverycustomtipping

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DeliveryCustomTippingEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DeliveryCustomTippingEffect()
}
