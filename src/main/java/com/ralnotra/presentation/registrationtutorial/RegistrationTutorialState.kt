/*
 * Models the tutorial screen as loading, showing slides or showing a generic error. Every state
 * also carries the login and register button texts and the accessibility labels. These are
 * resolved through TranslationComponent's remoteStringRepository when each state object is
 * constructed.
 */
package com.ralnotra.presentation.registrationtutorial

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.registrationtutorial.models.RegistrationTutorialSlide
import com.telnevel.revolver.RevolverState

sealed class RegistrationTutorialState : TranslationComponent(), RevolverState {
    class Loading : RegistrationTutorialState()

    /**
     * Because it holds a function, equality depends on the lambda's identity, so two states with
     * equal slides but separate lambda instances compare unequal.
     */
    data class RegistrationTutorial(
        val registrationTutorialSlides: List<RegistrationTutorialSlide>,
        val getIndexAccessibilityString: (Int) -> String,
    ) : RegistrationTutorialState()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : RegistrationTutorialState()

    /**
     * Built eagerly in each state's constructor, so every state instance translates all five
     * strings once at creation, whatever case it is.
     */
    val translations = Translations()

    inner class Translations {
        val loginButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_TUTORIAL_LOGIN_BUTTON)
        val registerButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_REGISTRATION_TUTORIAL_REGISTER_BUTTON)
        val accessibilityCancelButton = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val accessibilityNextButton = remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_NEXT)
        val accessibilityPreviousButton = remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_PREVIOUS)
    }
}
