/*
 * Defines the effects the partner information feature emits; the only one wraps a navigation event
 * to perform.
 */
package com.ralnotra.presentation.partnerinformation

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class PartnerInformationEffect : RevolverEffect {
    
    data class Navigation(val navigationEvent: NavigationEvent) : PartnerInformationEffect()
}
