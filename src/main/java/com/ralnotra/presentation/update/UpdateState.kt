/*
 * Models the update screen's states: loading, a generic error wrapping a common error state, or
 * the update prompt, which may show a skip button.
 */
package com.ralnotra.presentation.update

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class UpdateState : TranslationComponent(), RevolverState {

    open val translations = Translations()

    data class GenericError(
        val errorState: CommonErrorState
    ) : UpdateState()

    class Loading : UpdateState()

    data class Update(
        val showSkipButton: Boolean
    ) : UpdateState()

    /**
     * An inner class, so it reads remoteStringRepository from its enclosing state; each text is
     * translated once, on construction.
     */
    inner class Translations {
        val title = remoteStringRepository.translate(PhraseKeys.FORCE_UPDATE_TITLE)
        val description = remoteStringRepository.translate(PhraseKeys.FORCE_UPDATE_DESCRIPTION)
        val updateAppbuttonText = remoteStringRepository.translate(PhraseKeys.FORCE_UPDATE_UPDATE_APP_BUTTON)
        val maybeLaterbuttonText = remoteStringRepository.translate(PhraseKeys.FORCE_UPDATE_MAYBE_LATER_BUTTON)
    }
}
