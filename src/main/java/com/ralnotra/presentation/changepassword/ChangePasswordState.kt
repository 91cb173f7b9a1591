/*
 * Models what the change-password screen shows: a loading placeholder, the password form, or a
 * generic error. The form state carries a validity flag for each field, a loading flag, a password
 * validator and an optional error banner. Every state extends TranslationComponent, so each
 * instance builds its own Translations set of localized strings through remoteStringRepository
 * when it is constructed.
 */
package com.ralnotra.presentation.changepassword

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.validation.PasswordValidator
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class ChangePasswordState : TranslationComponent(), RevolverState {

    /**
     * Loading is a plain class, not an object, so equality is by identity and each instance builds
     * its own translations.
     */
    class Loading : ChangePasswordState()

    data class ChangePassword(
        val isCurrentPasswordValid: Boolean,
        val isNewPasswordValid: Boolean,
        val isLoading: Boolean,
        val passwordValidator: PasswordValidator,
        val errorBanner: Banner?
    ) : ChangePasswordState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : ChangePasswordState()

    /**
     * Initialised once per instance, so every copy() of a data subclass runs each translate call
     * again. Because it is declared in this parent body, it is left out of the data classes'
     * equals, hashCode and toString.
     */
    val translations = Translations()

    // Translations
    inner class Translations {
        val changePasswordHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_HEADER)
        val currentPasswordLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HEADER)
        val currentPasswordHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_CURRENT_PASSWORD_HINT)
        val currentPasswordError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_INCORRECT_CURRENT_PASSWORD_ERROR)
        val newPasswordLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HEADER)
        val newPasswordHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_NEW_PASSWORD_HINT)
        /**
         * The length, case and digit error texts use general account keys rather than
         * change-password ones.
         */
        val newPasswordLengthError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_LENGTH_ERROR)
        val newPasswordCaseError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_CASE_ERROR)
        val newPasswordDigitError = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_DIGIT_ERROR)
        val changePasswordButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_CHANGE_PASSWORD_CONFIRM_BUTTON)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val accessibilityShowPassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL)
        val accessibilityHidePassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL)
        val accessibilityClearTextField = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)
    }
}
