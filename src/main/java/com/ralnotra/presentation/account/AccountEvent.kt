/*
 * Inputs to the account screen: appearing with a params string, an item press, logout, and login.
 */
package com.ralnotra.presentation.account

import com.ralnotra.presentation.account.models.AccountItem
import com.telnevel.revolver.RevolverEvent

sealed class AccountEvent : RevolverEvent {
    data class ViewAppeared(
        val params: String
    ) : AccountEvent()

    data class AccountItemPressed(val item: AccountItem) : AccountEvent()
    data object Logout : AccountEvent()

    data object LoginButtonPressed : AccountEvent()
}
