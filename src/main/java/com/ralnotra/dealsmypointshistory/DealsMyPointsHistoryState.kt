/*
 * Screen states for the points history: Loading before data arrives, MyPointsHistory holding the
 * mapped items, or GenericError wrapping a CommonErrorState.
 */
package com.ralnotra.dealsmypointshistory

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsMyPointsHistoryState : TranslationComponent(), RevolverState {
    class Loading : DealsMyPointsHistoryState()
    data class MyPointsHistory(val pointsHistoryItems: List<DealsPointsHistoryItem>) : DealsMyPointsHistoryState()
    data class GenericError(val errorState: CommonErrorState) : DealsMyPointsHistoryState()
    /**
     * Built once when each state is constructed, so every state carries its header, description
     * and back-button text, resolved through the remoteStringRepository it gets from
     * TranslationComponent.
     */
    val translations = Translations()

    inner class Translations() {
        val myPointsHistoryHeader = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_HISTORY_HEADER_LABEL)
        val myPointsHistoryText = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_HISTORY_DESCRIPTION)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
