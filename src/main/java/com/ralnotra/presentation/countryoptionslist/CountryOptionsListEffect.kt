/*
 * Only side effect for the country options list: a navigation request wrapping a NavigationEvent.
 */
package com.ralnotra.presentation.countryoptionslist

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class CountryOptionsListEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent,
    ) : CountryOptionsListEffect()
}
