/*
 * Models what the order wall screen shows: a generic error, a loading placeholder, or the wall
 * with an optional feature banner. Every state subtype carries the shared translations.
 */
package com.ralnotra.presentation.orderwall

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.orderwall.models.FeatureBanner
import com.telnevel.revolver.RevolverState

sealed class OrderWallState : TranslationComponent(), RevolverState {
    data class GenericError(val errorState: CommonErrorState) : OrderWallState()
    class Loading : OrderWallState()
    data class OrderWall(val featureBanner: FeatureBanner?) : OrderWallState()

    /**
     * Created when each state object is built, so the back-button description is translated once
     * per state instance.
     */
    val translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}
