/*
 * Lists, as a sealed hierarchy, every one-off effect the restaurant selection screen can emit.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderFulfillmentRestaurantSelectionEffect : RevolverEffect {
    object AskLocationPermission : C3OrderFulfillmentRestaurantSelectionEffect()
    data object MopUnavailable : C3OrderFulfillmentRestaurantSelectionEffect()

    /**
     * Carries a NavigationEvent so that navigation passes through the same effect stream.
     */
    data class Navigation(val navigationEvent: NavigationEvent) : C3OrderFulfillmentRestaurantSelectionEffect()
}
