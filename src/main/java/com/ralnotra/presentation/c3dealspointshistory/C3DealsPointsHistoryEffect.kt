/*
 * Declares the single effect type for points history: a navigation request wrapping a
 * NavigationEvent.
 */
package com.ralnotra.presentation.c3dealspointshistory

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3DealsPointsHistoryEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3DealsPointsHistoryEffect()
}
