/*
 * Inputs the profile screen sends to its store, covering view appearance, field submission,
 * editing, saving and cancelling, the phone country picker and the masking toggle.
 */
package com.ralnotra.presentation.profile

import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.telnevel.revolver.RevolverEvent

sealed class ProfileEvent : RevolverEvent{

    data class ViewAppeared(val params: String) : ProfileEvent()

    data class SubmitFields(
        val fields: List<AccountRegistrationField>,
    ) : ProfileEvent()

    /**
     * Each data object overrides toString to return a fixed plain name.
     */
    data object EditProfile : ProfileEvent(){
        override fun toString(): String = "EditProfile"
    }

    data object PhoneFieldCountryPressed: ProfileEvent() {
        override fun toString(): String = "PhoneFieldCountryPressed"
    }

    data object SaveProfile: ProfileEvent() {
        override fun toString(): String = "SaveProfile"
    }

    data object CancelUpdateProfile : ProfileEvent() {
        override fun toString(): String  = "CancelUpdateProfile"
    }

    data class PersonalDataMaskingToggled (val value: Boolean): ProfileEvent()
}
