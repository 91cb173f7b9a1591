/*
 * One-off effects of the account screen: navigate using a NavigationEvent, or show the logout
 * dialog.
 */
package com.ralnotra.presentation.account

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class AccountEffect : RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : AccountEffect()

    data object ShowLogoutDialog : AccountEffect()
}
