/*
 * Screen states for the delivery phone QAS flow, used as RevolverState: the phone entry form, a
 * generic error, or loading. Every state inherits TranslationComponent and builds a Translations
 * holder at construction, which resolves all screen strings through remoteStringRepository.
 */
package com.ralnotra.presentation.deliveryphoneqas

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DeliveryPhoneQasState : TranslationComponent(), RevolverState {

    /**
     * Declared inner so it can reach remoteStringRepository from the enclosing state.
     */
    inner class Translations {
        val cancelButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val phoneNumberErrorMessage =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_ERROR_MESSAGE)
        val title =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_LABEL)
        val body =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_QAS_BODY)
        val saveButton =
            remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
        val phoneNumberHint =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_HINT)
        /**
         * Uses the same phrase key as title, so both show identical text.
         */
        val phoneLabel =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_LABEL)
        val phoneCodeLabel =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_PHONE_CODE_LABEL)
        val phoneNumberCountryHint =
            remoteStringRepository.translate(PhraseKeys.GENERAL_SELECT)
        val saveToAccountLabel =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_SAVE_TO_ACCOUNT)
    }

    /**
     * Built during each state's construction, so every new state instance runs all the translate
     * calls again.
     */
    val translations = Translations()

    data class PhoneNumberQas(
        val phoneField: AccountRegistrationField.Phone
    ) : DeliveryPhoneQasState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : DeliveryPhoneQasState()

    /**
     * A plain class, so two Loading instances are never equal.
     */
    class Loading : DeliveryPhoneQasState()
}
