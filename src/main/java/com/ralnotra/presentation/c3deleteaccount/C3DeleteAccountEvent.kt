/*
 * Revolver events for account deletion: the view appearing with a params string, the delete button
 * being pressed, and a back press carrying a navigationBar flag.
 */
package com.ralnotra.presentation.c3deleteaccount

import com.telnevel.revolver.RevolverEvent

sealed class C3DeleteAccountEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3DeleteAccountEvent()

    data object DeleteAccountButtonPressed : C3DeleteAccountEvent()

    data class OnBackButtonPressed(val navigationBar: Boolean) : C3DeleteAccountEvent()
}
