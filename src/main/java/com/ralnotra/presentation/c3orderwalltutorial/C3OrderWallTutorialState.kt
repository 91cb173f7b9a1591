/*
 * Models the tutorial screen's states: loading, a list of tutorial sections, or a shared error
 * state. Every state also carries the translated screen header and the back button description.
 */
package com.ralnotra.presentation.c3orderwalltutorial

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3orderwalltutorial.models.TutorialSection
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3OrderWallTutorialState : TranslationComponent(), RevolverState {

    class Loading : C3OrderWallTutorialState()

    data class Tutorial(val sections: List<TutorialSection>) : C3OrderWallTutorialState()

    data class GenericError(val errorState: CommonErrorState) : C3OrderWallTutorialState()

    /**
     * Created when each state instance is constructed, so both strings are translated once per
     * state through the inherited remote string repository.
     */
    val translations: Translations = Translations()

    inner class Translations {
        val tutorialScreenHeader: String =
            remoteStringRepository.translate(PhraseKeys.ORDER_WALL_TUTORIAL_SCREEN_TITLE)

        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)

    }
}
