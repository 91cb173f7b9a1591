/*
 * Models the deals stacked list screen's states as a sealed hierarchy: loading, an error wrapping
 * a CommonErrorState, or the loaded deal cards with title and subtitle.
 */
package com.ralnotra.presentation.dealsstackedlist

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsDealCard
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

/**
 * Describes all states the deals stacked list screen can have
 **/
sealed class DealsStackedListState : TranslationComponent(), RevolverState {

    /**
     * Built during each state's construction, so the back-button text is translated again for
     * every new state.
     */
    val translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    /**
     * A plain class, so two Loading instances never compare equal.
     */
    class Loading : DealsStackedListState()
    data class GenericError(val errorState: CommonErrorState) : DealsStackedListState()
    data class DealsStackedList(
        val title: String,
        val subtitle: String,
        val deals: List<DealsDealCard>
    ) : DealsStackedListState()
}
