/*
 * Models the My Points screen as a sealed hierarchy with three states: loading, a generic error
 * and the loaded points view. The base class inherits TranslationComponent, and every state builds
 * a Translations object when it is constructed. Its labels are resolved through the inherited
 * remoteStringRepository at that moment, so the UI reads ready texts from whichever state it
 * holds. MyPoints carries the data the view model prepared: the trimmed history, formatted texts,
 * an optional warning banner and the View All flag.
 */
package com.ralnotra.presentation.dealsmypoints

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsMyPointsState : TranslationComponent(), RevolverState {

    class Loading : DealsMyPointsState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : DealsMyPointsState()

    data class MyPoints(
        val pointsHistoryItems: List<DealsPointsHistoryItem>,
        val pointsValidDurationText: String,
        val pointsWarningBanner: PointsWarningBanner?,
        val totalPointsText: String,
        val showViewAllButton: Boolean
    ) : DealsMyPointsState() {
        /**
         * Declared in the class body, so it is not part of equals or the copy parameters, but it
         * is recomputed for every instance. It is true only when the history list passed in is
         * empty.
         */
        val displayPointsEmpty = pointsHistoryItems.isEmpty()

        /**
         * Pairs the warning Banner with the analytics id that the view model takes from the
         * repository's banner content.
         */
        data class PointsWarningBanner(
            val pointsWarning: Banner,
            internal val analyticsString: String
        )
    }

    /**
     * Initialised while the base class is constructed, before subclass fields such as those of
     * MyPoints are assigned. Translations reads only remoteStringRepository, so this ordering does
     * not affect it.
     */
    val translations = Translations()

    /**
     * Inner, so its initialisers can reach the enclosing state's remoteStringRepository.
     */
    inner class Translations {
        val myPointsHeader = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_HEADER_LABEL)
        val pointsHistoryHeader = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_HISTORY_HEADER_LABEL)
        val viewAllButtonText = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_VIEWALL_BUTTON)
        val rewardBannerHeader = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_REWARDBANNER_HEADER_LABEL)
        val rewardsBannerText = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_REWARDBANNER_LABEL)
        val rewardBannerLearnMoreText = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_REWARDBANNER_LEARNMORE_LABEL)
        val pointsEmptyHeader = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_POINTSEMPTY_HEADER_LABEL)
        val pointsEmptyText = remoteStringRepository.translate(PhraseKeys.DEAL_MYPOINTS_POINTSEMPTY_LABEL)
        // Uses the shared back label as the accessibility text of the navigation button.
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val pointsHistoryHintDescription = remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_HINT_ACCESSIBILITY_LABEL)
    }
}
