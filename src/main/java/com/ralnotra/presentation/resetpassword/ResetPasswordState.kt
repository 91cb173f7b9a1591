/*
 * Models the reset-password screen as Revolver states: loading, a generic error wrapping
 * CommonErrorState, an information screen with support text, and the email form with validity and
 * lock fields. Every state inherits TranslationComponent and gets its own Translations, which
 * resolves each label key through remoteStringRepository as the state is built, so creating a
 * state repeats every lookup.
 */
package com.ralnotra.presentation.resetpassword

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class ResetPasswordState : TranslationComponent(), RevolverState {

    /**
     * A plain class, not a data class, so two Loading instances compare by identity.
     */
    class Loading : ResetPasswordState()

    data class GenericError(val errorState: CommonErrorState) : ResetPasswordState()

    data class ResetPasswordInformation(
        val resetPasswordInformationSupportText: String,
    ) : ResetPasswordState()

    /**
     * Defaults describe a valid email with no lock message; only emailAddress must be given.
     */
    data class ResetPassword(
        val isEmailValid: Boolean = true,
        val emailAddress: String,
        val resetPasswordLockDurationNotExceeded: Boolean = false,
        val resetPasswordLockMessage: String = "",
        ) : ResetPasswordState()

    /**
     * Created in the base constructor after TranslationComponent's, so remoteStringRepository must
     * already be usable there.
     */
    val translations = Translations()
    /**
     * Inner, so it can call the outer component's remoteStringRepository. Every string is
     * translated eagerly at construction.
     */
    inner class Translations {
        val resetPasswordHeader: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_RESETPASSWORD_HEADER_LABEL)
        val resetPasswordSupportText: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_RESETPASSWORD_HEADER_SUPPORT_LABEL)
        val resetPasswordInformationSupportContinuationText: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_RESETPASSWORD_EMAIL_SPAM_LABEL)
        val emailLabel: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_LABEL)
        val emailHint: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_HINT)
        val emailInvalidError: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_EMAIL_INVALID_ERROR)
        val resetPasswordButtonText: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_RESETPASSWORD_PASSWORD_BUTTON)
        val resetPasswordInformationButtonText: String = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_RESETPASSWORD_PASSWORD_INFORMATION_BUTTON)
        val navigationButtonContentDescription: String = remoteStringRepository
            .translate(PhraseKeys.SHARED_BACK)

        val accessibilityClearTextField = remoteStringRepository
            .translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)
    }
}
