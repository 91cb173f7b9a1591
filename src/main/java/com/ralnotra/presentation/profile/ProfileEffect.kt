/*
 * Side effects of the profile screen. The only one wraps a navigation event to carry out.
 */
package com.ralnotra.presentation.profile

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ProfileEffect : RevolverEffect{
    data class Navigation(val navigationEvent: NavigationEvent): ProfileEffect()
}
