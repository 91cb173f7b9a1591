/*
 * Models what the more menu screen shows: a loading state, the loaded menu items and links, or a
 * generic error.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3MoreMenuState : TranslationComponent(), RevolverState {
    /**
     * Each state instance builds its own translations when it is constructed.
     */
    val translations = Translations()
    inner class Translations {
        // Resolves the back-button content description through the translation repository.
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
    /**
     * A plain class rather than an object, so each loading instance gets its own freshly
     * translated labels.
     */
    class Loading : C3MoreMenuState()

    data class C3MoreMenu(val moreItems: List<C3MoreItem>, val moreLinkItems: List<C3MoreLinkItem>) : C3MoreMenuState()

    data class GenericError(val errorState: CommonErrorState) : C3MoreMenuState()
}
