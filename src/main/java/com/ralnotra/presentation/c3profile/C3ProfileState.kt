/*
 * Screen states for the profile: loading, an error wrapping a CommonErrorState, or the loaded
 * account items. Each state also carries translated header and back-button texts.
 */
package com.ralnotra.presentation.c3profile

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3profile.models.AccountProfileItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3ProfileState : TranslationComponent(), RevolverState {
    /**
     * Created with each state instance, so both strings are translated when the state is built,
     * not when they are read.
     */
    val translations = Translations()

    /**
     * A plain class, not data or object, so two Loading instances are never equal.
     */
    class Loading : C3ProfileState()
    data class GenericError(val errorState: CommonErrorState) : C3ProfileState()
    data class C3Profile(val items: List<AccountProfileItem>) : C3ProfileState()

    /**
     * Inner so it can reach remoteStringRepository through the enclosing state.
     */
    inner class Translations {
        val accountProfileHeaderTitle: String = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PROFILE_HEADER_TITLE)
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
