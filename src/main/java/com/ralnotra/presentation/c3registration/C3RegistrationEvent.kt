/*
 * User and lifecycle inputs for the registration view model, with one handler per event type.
 * ViewAppeared must come first, because it carries the serialized route parameters.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.presentation.account.models.C3AccountFields
import com.telnevel.revolver.RevolverEvent

sealed class C3RegistrationEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3RegistrationEvent()
    data class LinkPressed(val link: C3ConsentLink) : C3RegistrationEvent()
    data class RegisterPressed(val fields: List<C3AccountFields<*>>) : C3RegistrationEvent()
    data class ConsentUpdated(val field: C3AccountFields<*>) : C3RegistrationEvent()
    data object BackButtonPressed : C3RegistrationEvent()
    data object ErrorAlertDismissed : C3RegistrationEvent()
}
