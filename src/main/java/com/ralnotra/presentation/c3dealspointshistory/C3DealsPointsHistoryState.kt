/*
 * Models the three states of points history: loading, a list with optional expiring points and
 * grouped entries, or an error wrapping CommonErrorState. Every state extends TranslationComponent
 * and so carries its own Translations.
 */
package com.ralnotra.presentation.c3dealspointshistory

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3dealspointshistory.models.C3PointsExpiring
import com.ralnotra.presentation.c3dealspointshistory.models.C3PointsHistoryGroup
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DealsPointsHistoryState : TranslationComponent(), RevolverState {

    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(
            PhraseKeys.SHARED_BACK
        )
    }

    /**
     * Built during construction of each state instance, so the back-button text is translated once
     * per instance rather than on every read.
     */
    val translations = Translations()

    class Loading : C3DealsPointsHistoryState()
    data class PointsHistoryList(val expiringPoints: C3PointsExpiring?, val pointsHistoryGroups: List<C3PointsHistoryGroup>) :
        C3DealsPointsHistoryState()
    data class GenericError(val errorState: CommonErrorState) : C3DealsPointsHistoryState()
}
