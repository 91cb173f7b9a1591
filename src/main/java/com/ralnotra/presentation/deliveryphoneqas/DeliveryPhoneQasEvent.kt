/*
 * Inputs the delivery phone QAS flow receives as RevolverEvent values: the view appearing, country
 * picker taps and submissions.
 */
package com.ralnotra.presentation.deliveryphoneqas

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.telnevel.revolver.RevolverEvent

sealed class DeliveryPhoneQasEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : DeliveryPhoneQasEvent()

    data object CountryPickerPressed : DeliveryPhoneQasEvent()

    /**
     * saveToAccount travels with the phone field, so both arrive in one event.
     */
    data class Submit(
        val field: AccountRegistrationField.Phone,
        val saveToAccount: Boolean
    ) :
        DeliveryPhoneQasEvent()
}
