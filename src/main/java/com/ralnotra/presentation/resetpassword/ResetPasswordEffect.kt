/*
 * Defines the reset-password effects for Revolver; its single case, Navigation, wraps a
 * NavigationEvent.
 */
package com.ralnotra.presentation.resetpassword

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ResetPasswordEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent)  : ResetPasswordEffect()
}
