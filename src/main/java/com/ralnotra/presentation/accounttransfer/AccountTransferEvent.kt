/*
 * Events fed into the account transfer feature: the view appearing with a params string, and
 * presses of the close and create-account buttons.
 */
package com.ralnotra.presentation.accounttransfer

import com.telnevel.revolver.RevolverEvent

sealed class AccountTransferEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : AccountTransferEvent()
    data object CloseButtonPressed : AccountTransferEvent()
    data object CreateAccountButtonPressed : AccountTransferEvent()
}
