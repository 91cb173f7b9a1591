/*
 * Lists the registration events as a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.ralnotra.presentation.registration

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.telnevel.revolver.RevolverEvent

/**
 * contains list of all types of events
 */
sealed class RegistrationEvent : RevolverEvent {
    /**
     * Carries the parameters as one raw String when the view appears.
     */
    data class ViewAppeared(val params: String) : RegistrationEvent()
    data object Cancel : RegistrationEvent()
    data object AnimationComplete : RegistrationEvent()
    data object LoginPressed : RegistrationEvent()
    data object Register : RegistrationEvent()
    data object PreRegistrationFieldsComplete : RegistrationEvent()
    /**
     * Carries every field submitted together in a single event.
     */
    data class SubmitField(val fields: List<AccountRegistrationField>) : RegistrationEvent()
}
