/*
 * Describes what the login screen can show: a filled form with fields, consent links and two
 * buttons, a generic error wrapping a CommonErrorState, or a loading placeholder. Every state
 * instance also carries translated labels and UI test tags through inner classes.
 */
package com.ralnotra.presentation.c3login

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3LoginState : TranslationComponent(), RevolverState {

    /**
     * Fields use a star projection, so fields holding different value types can share one list.
     */
    data class C3Login(
        val heroImageName: String,
        val fields: List<C3AccountFields<*>>,
        val consentLinks: List<C3ConsentLink>,
        val submitButton: ButtonState,
        val continueAsGuestButton: ButtonState
    ) : C3LoginState()

    data class GenericError(val errorState: CommonErrorState) : C3LoginState()

    /**
     * A plain class rather than an object, so two Loading instances are never equal to each other.
     */
    class Loading : C3LoginState()

    /**
     * Built in each instance's initializer, so all five phrases are translated whenever any state
     * is created, including Loading and GenericError.
     */
    val translations = Translations()

    inner class Translations {
        val loginHeaderTitle = remoteStringRepository.translate(PhraseKeys.LOGIN_HEADER_TITLE)
        val loginLinkTitle = remoteStringRepository.translate(PhraseKeys.LOGIN_LINK_TITLE)
        val loginGuestButtonText = remoteStringRepository.translate(PhraseKeys.LOGIN_GUEST_BUTTON_TEXT)
        val loginSubmitButtonText = remoteStringRepository.translate(PhraseKeys.SHARED_SUBMIT)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    val testTags = TestTags()

    inner class TestTags {
        // Fully qualified because this inner class shadows the core TestTags name.
        val termAndConditionsLink = com.ralnotra.core.TestTags.LOGIN_TERMANDCONDITIONS_LINK
        val privacyStatementLink = com.ralnotra.core.TestTags.LOGIN_PRIVACYSTATEMENT_LINK
        val submitButton = com.ralnotra.core.TestTags.LOGIN_SUBMIT_BUTTON
        val continueAsGuestButton = com.ralnotra.core.TestTags.LOGIN_CONTINUEASGUEST_BUTTON
        val xToCloseButton = com.ralnotra.core.TestTags.LOGIN_XTOCLOSE_BUTTON
        val invalidEmailErrorText = com.ralnotra.core.TestTags.LOGIN_INVALIDEMAILERROR_TEXT
        val clearEmailFieldButton = com.ralnotra.core.TestTags.LOGIN_CLEAREMAILFIELD_BUTTON
    }
}
