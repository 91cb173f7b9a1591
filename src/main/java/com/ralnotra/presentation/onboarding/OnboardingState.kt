/*
 * Models each onboarding screen state as a RevolverState: loading, the info carousel, permission
 * and consent slides, or a common error. Every state is also a TranslationComponent, so any of
 * them can supply translated accessibility labels for next and previous buttons.
 */
package com.ralnotra.presentation.onboarding

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.onboarding.models.OnboardingConsentSlide
import com.ralnotra.presentation.onboarding.models.OnboardingInfoSlide
import com.ralnotra.presentation.onboarding.models.OnboardingPermissionSlide
import com.telnevel.revolver.RevolverState

sealed class OnboardingState : TranslationComponent(), RevolverState {

    /**
     * A getter, not stored, so each read builds a new Translations and translates both keys again.
     */
    val translations: Translations
        get() = Translations()

    class Loading : OnboardingState()

    /**
     * Data equality compares the lambda by reference, so states built with different lambda
     * instances differ even with identical text and slides.
     */
    data class InfoCarousel(
        val buttonText: String,
        val slides: List<OnboardingInfoSlide>,
        val getIndexAccessibilityString: (Int) -> String
    ) : OnboardingState()

    data class ActionSlides(
        val permissionSlides: List<OnboardingPermissionSlide>,
        val consentSlides: List<OnboardingConsentSlide>,
        val getIndexAccessibilityString: (Int) -> String
    ) : OnboardingState()

    data class GenericError(val errorState: CommonErrorState) : OnboardingState()

    /**
     * Inner, so each instance is tied to the state that created it.
     */
    inner class Translations {
        val nextButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_NEXT)
        val previousButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_PREVIOUS)
    }
}
