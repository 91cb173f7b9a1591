/*
 * Models the initialization screen as either loading or a generic error. Each state carries
 * translated loading texts and labels, looked up through the inherited remoteStringRepository.
 */
package com.ralnotra.presentation.initialization

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

internal sealed class InitializationState : RevolverState, TranslationComponent() {
    val translations = Translations()

    /**
     * Created with each state instance, so the strings reflect the repository at that moment; the
     * six loading texts keep their key order.
     */
    inner class Translations {
        val loadingTexts: List<String> =
            listOf(
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_1),
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_2),
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_3),
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_4),
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_5),
                remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_TEXT_6),
            )

        val progressBarLoadedLabel: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_LOADED)

        val accessibilityLoadingLabel: String =
            remoteStringRepository.translate(PhraseKeys.INITIALISE_LOADING_ACCESSIBILITY_LABEL)
    }

    /**
     * The view model sets this flag from the date check that decides whether the alternate loading
     * visuals apply.
     */
    data class Loading(
        val useAlternateLoadingResource: Boolean = false,
    ) : InitializationState()

    data class GenericError(val errorState: CommonErrorState) : InitializationState()
}
