/*
 * Screen states for the home view: loading, loaded with placement ids, or a generic error wrapping
 * a common error state. Every state builds translated content descriptions for the back and
 * more-menu buttons when it is constructed, looked up through remoteStringRepository.
 */
package com.ralnotra.presentation.c3home

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3HomeState : TranslationComponent(), RevolverState {

    class Loading: C3HomeState()

    data class C3Home(
        val heroCardPlacementId: String,
        val contentPlacementIds: List<String>,
    ) : C3HomeState()

    data class GenericError(val errorState: CommonErrorState) : C3HomeState()

    val translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(
            PhraseKeys.SHARED_BACK
        )
        val moreMenuButtonContentDescription = remoteStringRepository.translate(
            PhraseKeys.SHARED_MORE_MENU_BUTTON_CONTENT_DESCRIPTION
        )
    }
}
