/*
 * Defines the one effect the order wall tutorial screen can emit: a navigation request that wraps
 * a navigation event.
 */
package com.ralnotra.presentation.c3orderwalltutorial

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderWallTutorialEffect : RevolverEffect {

    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderWallTutorialEffect()
}
