/*
 * Declares the one-shot effects the change-password screen can emit: a toast with a message, or a
 * navigation event.
 */
package com.ralnotra.presentation.changepassword

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class ChangePasswordEffect : RevolverEffect {
    data class ShowToast(val message: String) : ChangePasswordEffect()
    data class Navigation(val navigationEvent: NavigationEvent) : ChangePasswordEffect()
}
