/*
 * Declares the one-off effects of the recent-orders screen: a navigation event to forward, or the
 * texts for a warning alert.
 */
package com.ralnotra.presentation.c3recentorders

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3RecentOrdersEffect: RevolverEffect {

    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : C3RecentOrdersEffect()

    /**
     * Title, description and close-button label are all supplied by the sender.
     */
    data class ShowWarningAlert(
        val title: String,
        val alertDescription: String,
        val closeButtonText: String
    ) : C3RecentOrdersEffect()
}
