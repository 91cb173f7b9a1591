/*
 * Models the states of a screen that tells the user an email link was sent: the filled screen,
 * loading, or a generic error wrapping CommonErrorState. Every instance, whatever its kind, builds
 * its own Translations and TestTags when it is created, so views read texts and tags from the
 * current state.
 */
package com.ralnotra.presentation.c3mfa

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3MfaState : TranslationComponent(), RevolverState {
    /**
     * Both progress-bar fields are nullable, so a C3Mfa can be built with no progress values.
     */
    data class C3Mfa(
        val openMailAppButton: ButtonState,
        val sendANewLinkButton: ButtonState,
        val userEmail: String,
        val heroImageName: String,
        val mfaProgressBarPercent: Int?,
        val mfaProgressBarAccessibilityText: String?
    ) : C3MfaState()

    /**
     * This is a plain class rather than an object, so each Loading is a separate instance that
     * compares by identity and repeats all seven translate calls.
     */
    class Loading : C3MfaState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : C3MfaState()

    /**
     * This is set up in the base class, so it runs before any subclass property and needs
     * remoteStringRepository to be ready at that point.
     */
    val translations = Translations()

    val testTags = TestTags()

    // Texts are translated once, when the state is created.
    inner class Translations {
        val mfaHeaderTitle: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_HEADER)

        val magicLinkEmailDescriptionText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_VERIFY_LINK_TEXT)

        val notYouButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_NOT_YOU_BUTTON)

        val openMailAppButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_OPEN_MAIL_APP)

        val sendANewLinkButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_SEND_NEW_LINK)

        val emailText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_MFA_EMAIL_SENT_TEXT)

        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    /**
     * The full name is written out because this inner class's name shadows
     * com.ralnotra.core.TestTags.
     */
    inner class TestTags {
        val weSentEmailText: String = com.ralnotra.core.TestTags.CHECKEMAIL_WESENTEMAIL_TEXT.string
        val useDifferentEmailButton: String = com.ralnotra.core.TestTags.CHECKEMAIL_USEDIFFERENTEMAIL_BUTTON.string
        val openMailAppButton: String = com.ralnotra.core.TestTags.CHECKEMAIL_OPENMAILAPP_BUTTON.string
        val sendNewLinkButton: String = com.ralnotra.core.TestTags.CHECKEMAIL_SENDNEWLINK_BUTTON.string
        val xToCloseButton: String = com.ralnotra.core.TestTags.CHECKEMAIL_XTOCLOSE_BUTTON.string
    }
}
