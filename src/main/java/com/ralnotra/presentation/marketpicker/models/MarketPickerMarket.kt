/*
 * Presentation-side copy of a repository Market, whose languages are mapped one by one into
 * MarketPickerLanguage values.
 */
package com.ralnotra.presentation.marketpicker.models

import com.ralnotra.repository.market.models.Market

/**
 * isMarketSupported lives in the body, so equals ignores it and copy recomputes it from the new
 * marketId, e.g. "  " gives false.
 */
data class MarketPickerMarket (
    val availableLanguage: List<MarketPickerLanguage> = emptyList(),
    val englishName: String = "",
    val name: String = "",
    val androidUrl: String? = null,
    val iOSUrl: String? = null,
    val marketId: String? = null,
    val countryCode: String,
    val preselected: Boolean = false
) {
    // A market is supported only when it has a non-blank market id
    val isMarketSupported: Boolean = !marketId.isNullOrBlank()

    companion object {
        // Named arguments keep the copy right even if constructor order changes.
        internal fun from(market: Market): MarketPickerMarket {
            // Keeps the source language order; an empty source list gives an empty list.
            val availableLanguageList = market.availableLanguage.map { MarketPickerLanguage.from(it) }
            return MarketPickerMarket(
                availableLanguage = availableLanguageList,
                englishName = market.englishName,
                name = market.name,
                androidUrl = market.androidUrl,
                iOSUrl = market.iOSUrl,
                marketId = market.marketId,
                countryCode = market.countryCode,
                preselected = market.preselected
            )
        }
    }
}
