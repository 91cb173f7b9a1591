/*
 * One-off effects that the search screen emits. One is a navigation request that carries its
 * event. The other asks for location permission and holds no data, so it is a single object.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class C3OrderFulfillmentSearchEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : C3OrderFulfillmentSearchEffect()

    /**
     * Ask for permission to use the location.
     */
    object AskLocationPermission : C3OrderFulfillmentSearchEffect()
}
