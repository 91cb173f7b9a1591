/*
 * Side effects of the confirm-and-pay flow, a sealed set whose one subtype carries a navigation
 * event.
 */
package com.ralnotra.presentation.confirmandpay

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ConfirmAndPayEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : ConfirmAndPayEffect()
}
