/*
 * Defines the one-shot effects of the more menu; its only effect carries a navigation event to
 * perform.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3MoreMenuEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : C3MoreMenuEffect()
}
