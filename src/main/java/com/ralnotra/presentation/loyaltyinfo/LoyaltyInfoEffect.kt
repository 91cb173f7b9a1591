/*
 * Side effects for the loyalty info screen; the only one wraps a NavigationEvent.
 */
package com.ralnotra.presentation.loyaltyinfo

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class LoyaltyInfoEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : LoyaltyInfoEffect()
}
