package com.ralnotra.presentation.dealsstackedlist

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Describes all effects related to the deals stacked list screen
 **/
sealed class DealsStackedListEffect : RevolverEffect{
    /**
     * The only effect this screen emits; navigation is passed through as the wrapped event.
     */
    data class Navigation(val navigationEvent : NavigationEvent) : DealsStackedListEffect()
}
