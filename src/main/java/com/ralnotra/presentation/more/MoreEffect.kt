/*
 * Declares the effects of the More screen; Navigation carries a NavigationEvent.
 */
package com.ralnotra.presentation.more

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class MoreEffect : RevolverEffect {

    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : MoreEffect()
}
