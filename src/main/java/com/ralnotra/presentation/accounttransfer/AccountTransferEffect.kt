/*
 * Side effects of the account transfer feature; its only case wraps a NavigationEvent to hand
 * navigation off.
 */
package com.ralnotra.presentation.accounttransfer

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class AccountTransferEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : AccountTransferEffect()
}
