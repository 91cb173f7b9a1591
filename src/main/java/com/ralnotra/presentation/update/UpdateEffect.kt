/*
 * Lists the update screen's effects; the single kind wraps a navigation event to perform.
 */
package com.ralnotra.presentation.update

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class UpdateEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : UpdateEffect()
}
