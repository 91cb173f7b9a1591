/*
 * Holds one language option for the market picker screen, built from a repository Language.
 */
package com.ralnotra.presentation.marketpicker.models

import com.ralnotra.repository.market.models.Language

data class MarketPickerLanguage(
    val languageCode: String = "",
    val countryCode: String = "",
    val name: String? = null,
    val preselected: Boolean = false
) {

    companion object {
        /**
         * Copies the four fields by position, so their order must match the constructor.
         */
        internal fun from(language: Language): MarketPickerLanguage {
            return MarketPickerLanguage(
                language.languageCode, language.countryCode, language.name, language.preselected
            )
        }
    }

}
