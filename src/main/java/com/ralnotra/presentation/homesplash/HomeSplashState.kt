/*
 * Sealed RevolverState for the home splash screen: Loading, Loaded with optional NewsCard content
 * and a full- or half-screen layout, or GenericError wrapping a CommonErrorState. Every state
 * exposes its translated strings through Translations.
 */
package com.ralnotra.presentation.homesplash

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class HomeSplashState : TranslationComponent(), RevolverState {
    /**
     * Created with each state instance, so both translate calls run whenever any state is
     * constructed, using the inherited remoteStringRepository.
     */
    val translations = Translations()

    class Loading : HomeSplashState()

    data class Loaded(
        val homeSplashContent: NewsCard?,
        val splashType: SplashType,
    ) : HomeSplashState() {
        enum class SplashType {
            FullScreen,
            HalfScreen,
        }
    }

    data class GenericError(val errorState: CommonErrorState) : HomeSplashState()

    inner class Translations {
        val findOutMoreButtonTitle = remoteStringRepository.translate(PhraseKeys.HOME_SPLAHSCREEN_CTA_BUTTON)

        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }
}
