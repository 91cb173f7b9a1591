/*
 * Declares the one-off effects the order bag screen can emit: a remove-item confirmation dialog
 * for a bag slot, carrying all its texts, or a navigation event.
 */
package com.ralnotra.presentation.c3orderbag

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderBagEffect : RevolverEffect {
    data class ShowRemoveItemDialog(
        val slot: Int, val title: String, val description: String, val removeButtonText: String, val cancelButtonText: String
    ) : C3OrderBagEffect()

    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderBagEffect()
}
