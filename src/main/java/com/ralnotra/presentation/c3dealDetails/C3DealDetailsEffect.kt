/*
 * Effects for C3 deal details as RevolverEffect subtypes; the one case carries a NavigationEvent.
 */
package com.ralnotra.presentation.c3dealDetails

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DealDetailsEffect: RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3DealDetailsEffect()
}
