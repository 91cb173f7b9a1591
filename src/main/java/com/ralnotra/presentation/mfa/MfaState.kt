/*
 * Models the MFA screen's states: loading, locked account, a generic error and the main code-entry
 * form. Each state inherits TranslationComponent, and every instance builds one Translations
 * object during construction, resolving the screen's text through remoteStringRepository, which
 * MfaState does not declare itself.
 */
package com.ralnotra.presentation.mfa

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.mfa.models.CodeValidationError
import com.telnevel.revolver.RevolverState

sealed class MfaState : TranslationComponent(), RevolverState {
    /**
     * Loading and MfaLocked are classes, not objects, so each new instance resolves its own
     * translations.
     */
    class Loading : MfaState()
    class MfaLocked : MfaState()

    data class GenericError(val errorState: CommonErrorState) : MfaState()

    /**
     * Data class equality and copy cover only these constructor values; each copy runs the
     * constructor again and so re-resolves every translation. showResend defaults to true, while
     * showLogout and mfaSupportText must always be given.
     */
    data class CoreMfa(
        val code: String,
        val codeValidationError: CodeValidationError? = null,
        val showResend: Boolean = true,
        val showLogout: Boolean,
        val mfaSupportText: String
    ) : MfaState()

    /**
     * Each property calls translate once, when Translations is created, so a state instance keeps
     * the text it got then.
     */
    inner class Translations {
        val mfaTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_TITLE)
        val mfaHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_HEADER)
        val resendCodeText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_DIDNOTGET_CODE_LABEL)
        val resendCodeLinkText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_RESEND_CODE_LINK_LABEL)
        val resendCodeLinkPressedText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_RESEND_CODE_LINK_PRESSED_LABEL)
        val invalidCodeError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_INVALID_CODE_ERROR)
        val invalidLengthError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_INVALID_LENGTH_ERROR)
        val submitButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_SUBMIT)
        val accountLockedTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOCKED_LABEL)
        val accountLockedSupportText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOCKED_SUPPORT_LABEL)
        val accountLockedButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOCKED_BUTTON)
        val logoutTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_LOGOUT_DIALOG_TITLE)
        val logoutDescription = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_LOGOUT_DIALOG_BODY)
        val logoutAcceptButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_LOGOUT_DIALOG_CONFIRM_BUTTON)
        val logoutCancelButton = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)

        val otpLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_OTP_FIELD_LABEL)
        val otpHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_OTP_FIELD_HINT)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val accessibilityClearTextField = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
    }

    /**
     * This runs in MfaState's constructor, before subclass properties are set, so
     * remoteStringRepository must already be usable once TranslationComponent has been
     * constructed.
     */
    val translations = Translations()
}
