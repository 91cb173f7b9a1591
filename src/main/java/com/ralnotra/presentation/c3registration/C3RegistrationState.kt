/*
 * Screen states for registration: loading, a generic error, or the form with its fields, consent
 * links and continue button. Every state also carries the translated static texts of the form.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.core.account.models.C3ConsentLink
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3RegistrationState : TranslationComponent(), RevolverState {
    /**
     * Built while each state is constructed, so every new state instance calls translate again for
     * each key. It uses the repository inherited from TranslationComponent.
     */
    val translations = Translations()

    inner class Translations {
        val registerHeaderTitle: String =remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_HEADER_LABEL)
        val registerFormDescriptionText: String =remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_FORM_TEXT)
        val registerContinueButtonText: String =remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        // The progress value and its accessibility text are fixed literals, not translated.
        val registerProgressBarPercent = 20
        val registerProgressBarAccessibilityText = "Step 1 of 5"
        val navigationButtonContentDescription: String =remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    data class C3Registration(
        val fields: List<C3AccountFields<*>>,
        val links: List<C3ConsentLink>,
        val continueButton: ButtonState,
    ) : C3RegistrationState()

    data class GenericError(val errorState: CommonErrorState) : C3RegistrationState()

    /**
     * A plain class rather than a data class, so two Loading instances compare by identity.
     */
    class Loading : C3RegistrationState()
}
