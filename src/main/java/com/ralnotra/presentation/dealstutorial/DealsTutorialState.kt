/*
 * Models the deals tutorial screen as loading, showing slides, or a generic error, and every
 * variant carries translated header and button strings.
 */
package com.ralnotra.presentation.dealstutorial

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsTutorialSlide
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsTutorialState : TranslationComponent(), RevolverState {
    /**
     * Created while each state is constructed, so all five strings are translated once per state
     * instance.
     */
    val translations = Translations()

    class Loading : DealsTutorialState()

    /**
     * Equality compares the index lambda by reference, not by behavior.
     */
    data class DealsTutorial(
        val slides: List<DealsTutorialSlide>,
        val getIndexAccessibilityString: (Int) -> String?,
    ) : DealsTutorialState()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : DealsTutorialState()

    /**
     * Inner so its initializers can read the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val tutorialHeader: String = remoteStringRepository.translate(PhraseKeys.DEAL_TUTORIAL_HEADER)
        val doneButtonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val nextButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_NEXT)
        val previousButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.GMAL_TUTORIAL_PREVIOUS)
    }
}
