/*
 * Defines the menu selector's one-off effects; the only kind carries a navigation event to act on.
 */
package com.ralnotra.presentation.c3menuselector

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3MenuSelectorEffect : RevolverEffect {

  data class Navigation(val navigationEvent: NavigationEvent) : C3MenuSelectorEffect()
}
