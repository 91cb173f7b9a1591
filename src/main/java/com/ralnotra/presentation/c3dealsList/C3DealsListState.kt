/*
 * Models the deals list screen as a sealed set of three states (loading, error, or a section's
 * rewards), each exposing a title, which lets the error handler wrapper replace it through copy.
 */
package com.ralnotra.presentation.c3dealsList

import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DealsListState : TranslationComponent(), RevolverState {

    companion object {
        /**
         * The default title for states created without one.
         */
        const val FALLBACK_TITLE = ""
    }

    abstract val title: String

    data class Loading(override val title: String = FALLBACK_TITLE) : C3DealsListState()

    data class GenericError(
        override val title: String = FALLBACK_TITLE,
        val errorState: CommonErrorState
    ) : C3DealsListState()

    /**
     * Unlike the other two states, this one has no default title, so every creator must supply it.
     */
    data class RewardsList(
        override val title: String,
        val section: C3DealsRewardSection,
        val rewards: List<C3OfferData.Reward>
    ) : C3DealsListState()
}
