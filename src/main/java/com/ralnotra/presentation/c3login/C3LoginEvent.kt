/*
 * Sealed set of login events: back press, error-alert dismissal, guest entry, a consent link
 * press, submitted account fields, and the view appearing with a params string.
 */
package com.ralnotra.presentation.c3login

import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.presentation.account.models.C3AccountFields
import com.telnevel.revolver.RevolverEvent

sealed class C3LoginEvent : RevolverEvent {
    data object BackButtonPressed : C3LoginEvent()

    data object ErrorAlertDismissed : C3LoginEvent()

    data object GuestButtonPressed : C3LoginEvent()

    data class LinkPressed(val link: C3ConsentLink) : C3LoginEvent()

    data class SubmitField(val fields: List<C3AccountFields<*>>) : C3LoginEvent()

    data class ViewAppeared(val params: String) : C3LoginEvent()
}
