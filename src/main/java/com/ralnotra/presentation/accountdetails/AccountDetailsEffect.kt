/*
 * One-off effects of the account details screen: showing the delete-account dialog, or passing on
 * a navigation event.
 */
package com.ralnotra.presentation.accountdetails

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class AccountDetailsEffect : RevolverEffect {
    data object ShowDeleteAccountDialog : AccountDetailsEffect()

    data class Navigation(val navigationEvent: NavigationEvent) : AccountDetailsEffect()
}
