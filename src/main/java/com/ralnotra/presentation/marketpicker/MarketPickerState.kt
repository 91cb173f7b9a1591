/*
 * Models the market picker screen as loading, a picker holding optional market and language
 * choices, or a generic error. Each state object carries its own Translations, whose strings are
 * looked up through the inherited remoteStringRepository when the object is built.
 */
package com.ralnotra.presentation.marketpicker

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import com.telnevel.revolver.RevolverState

public sealed class MarketPickerState : TranslationComponent(), RevolverState {

    /**
     * A plain class, not a data class, so two separately created Loading instances are never
     * equal.
     */
    public class Loading : MarketPickerState()

    /**
     * Both choices default to null, so MarketPicker() stands for nothing chosen yet, and copy can
     * set one choice while keeping the other.
     */
    public data class MarketPicker(
        val selectedMarket: MarketPickerMarket? = null,
        val selectedLanguage: MarketPickerLanguage? = null
    ): MarketPickerState()

    public data class GenericError(val errorState: CommonErrorState) : MarketPickerState()

    /**
     * Declared outside any constructor, so data class equals, hashCode and copy ignore it; each
     * copy builds a new Translations and repeats every lookup.
     */
    public val translations: Translations = Translations()

    public inner class Translations {
        public val regionTitle: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_REGION_FIELD_TITLE)
        public val regionHint: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_REGION_FIELD_HINT)
        public val languageTitle: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_LANGUAGE_FIELD_TITLE)
        public val languageHint: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_LANGUAGE_FIELD_HINT)
        public val buttonText: String = remoteStringRepository.translate(PhraseKeys.SHARED_CONTINUE)
        public val screenLabel: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_REGION_TITLE)
        public val languagePickerDone: String = remoteStringRepository.translate(PhraseKeys.SHARED_DONE)
        public val languagePickerCancel: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        public val clearButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        public val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        public val accessibilityChangeLabel: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_CHANGE_ACCESSIBILITY_LABEL)
    }
}
