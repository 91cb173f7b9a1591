package com.ralnotra.presentation.registration

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class RegistrationState : TranslationComponent(), RevolverState {
    class Loading : RegistrationState()

    /**
     * The form: its fields, the email and password checks, the email's error text, the banner for
     * missing fields, the banner for an email already registered, and whether a submit is running.
     */
    data class RegistrationFields(
        val fields: List<AccountRegistrationField>,
        val isEmailValid: Boolean,
        val isPasswordValid: Boolean,
        val emailErrorText: String?,
        val invalidFieldsErrorBanner: Banner?,
        val accountAlreadyExistsErrorBanner: Banner?,
        val isLoading: Boolean = false
    ) : RegistrationState() {
        companion object {
            /** A fresh form: every check passes and no error or banner shows. */
            fun initialStateUsingFields(fields: List<AccountRegistrationField>) =
                RegistrationFields(fields, true, true, null, null, null)
        }
    }

    class AccountCreated : RegistrationState()

    data class GenericError(val errorState: CommonErrorState) : RegistrationState()

    val translations: Translations = Translations()

    inner class Translations {
        val coreFieldsHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_LABEL)
        val coreFieldsDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_DESCRIPTION_LABEL)
        val emailLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_LABEL)
        val passwordHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_FIELD_HINT)
        val accessibilityShowPassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL)
        val accessibilityHidePassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL)
        val registrationRequiredFieldText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_PREREQUIRED_FIELD_LABEL)
        val createAccountButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_CREATE_ACCOUNT_BUTTON)
        val loginButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_LOGIN_BUTTON)
        val accountCreatedTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_ACCOUNT_CREATED_LABEL)
    }
}
