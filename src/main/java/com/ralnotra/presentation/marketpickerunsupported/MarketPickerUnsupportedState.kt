/*
 * Defines the unsupported-market screen's states: the unsupported message, or a wrapped common
 * error. Each state carries labels translated through the remoteStringRepository that it inherits.
 */
package com.ralnotra.presentation.marketpickerunsupported

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

public sealed class MarketPickerUnsupportedState : TranslationComponent(), RevolverState {
    public class UnSupportedMarket : MarketPickerUnsupportedState()
    /**
     * The Koin module passes this constructor to the error handler as its factory for error
     * states.
     */
    public data class GenericError(val errorState: CommonErrorState) : MarketPickerUnsupportedState()
    /**
     * This is built when each state is created, so every new state repeats the four translation
     * lookups.
     */
    public val translations: Translations = Translations()

    public inner class Translations {
        public val screenLabel: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_REGION_TITLE)
        public val unsupportedtitle: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_MARKET_NOTSUPPORTED_TITLE)
        public val unsupportedDescription: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_MARKET_NOTSUPPORTED_DESCRIPTION)
        public val unsupportedButton: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_MARKET_NOTSUPPORTED_BUTTON)
    }
}
