/*
 * Side effects typed for C3AddBirthdayViewModel; the only kind carries a NavigationEvent to act
 * on.
 */
package com.ralnotra.presentation.c3addbirthday

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3AddBirthdayEffect: RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent): C3AddBirthdayEffect()
}
