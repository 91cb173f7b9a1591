/*
 * Models the inputs sent to the pre-registration view model as a sealed hierarchy, so handlers can
 * match them exhaustively; two carry data, a params string or the submitted field list.
 */
package com.ralnotra.presentation.preregistration

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.telnevel.revolver.RevolverEvent

sealed class PreRegistrationEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : PreRegistrationEvent()
    data object PhoneFieldCountryPressed : PreRegistrationEvent()
    data object Continue : PreRegistrationEvent()
    data class SubmitField(val fields: List<AccountRegistrationField>) : PreRegistrationEvent()
}
