/*
 * Models the login screen as a closed set of states that also act as RevolverState values:
 * loading, MFA-locked, a wrapped CommonErrorState, and the form itself with field validity,
 * optional error texts and an optional banner. On construction, every state builds its own
 * Translations, which resolves all screen strings through remoteStringRepository at once.
 */
package com.ralnotra.presentation.login

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class LoginState : TranslationComponent(), RevolverState {
    /**
     * Set per instance after the TranslationComponent constructor has run, so each new state
     * repeats every lookup; lying outside any primary constructor, it is ignored by the data
     * classes' equals, hashCode and copy.
     */
    val translations = Translations()

    /**
     * A plain class, so equality is by identity: two Loading instances are never equal.
     */
    class Loading : LoginState()

    class MfaLocked : LoginState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : LoginState()

    /**
     * Two Login states with the same five fields are equal even if their translations were
     * resolved at different times.
     */
    data class Login(
        val isEmailValid: Boolean,
        val isPasswordValid: Boolean,
        val emailErrorText: String?,
        val passwordErrorText: String?,
        val errorBanner: Banner?,
    ) : LoginState()

    /**
     * Inner so it can reach the enclosing state's remoteStringRepository; each property is
     * translated once, when the object is created, not on each read.
     */
    inner class Translations {
        val emailLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_LABEL)
        val emailHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_EMAIL_FIELD_HINT)
        val passwordLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_FIELD_LABEL)
        val passwordHint = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PASSWORD_FIELD_HINT)
        val forgotPasswordLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_FORGOTPASSWORD_FIELD_LABEL)
        val signUpLabel = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_SIGNUP_LABEL)
        val signUpLink = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_SIGNUP_LINK)
        val signUpIntroductionHeader = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_HEADER)
        val signUpIntroduction = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_SIGNUP_INTRODUCTION_BODY)
        val loginFlowTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_FLOW_TITLE)
        val createAccountButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_SIGNUP_BUTTON)
        val loginButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_LOGIN_BUTTON)
        val accountLockedTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOCKED_LABEL)
        val accountLockedSupportText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOCKED_SUPPORT_LABEL)
        // Reuses the shared OK phrase rather than a login-specific key.
        val accountLockedButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_OK)
        val accessibilityShowPassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_SHOW_PASSWORD_LABEL)
        val accessibilityHidePassword = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_HIDE_PASSWORD_LABEL)
        val accessibilityClearTextField = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCESSIBILITY_CLEAR_TEXT_FIELD_LABEL)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val accessibilityMyMLogoDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
    }
}
