/*
 * Sealed set of RevolverEvent subtypes for additional registration, so a when over them can cover
 * every case exhaustively.
 */
package com.ralnotra.presentation.additionalregistration

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.telnevel.revolver.RevolverEvent

sealed class AdditionalRegistrationEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : AdditionalRegistrationEvent()
    data object CompleteCelebration : AdditionalRegistrationEvent()
    data object SaveProfileDetails : AdditionalRegistrationEvent()
    /**
     * Carries the entered fields as a list, unlike SaveProfileDetails, which carries no data.
     */
    data class SubmitFields(val fields: List<AccountRegistrationField>) : AdditionalRegistrationEvent()
    data object PhoneFieldCountryPressed : AdditionalRegistrationEvent()
    data object SkipFields : AdditionalRegistrationEvent()
}
