package com.ralnotra.presentation.marketpickerlist.models

import com.ralnotra.repository.market.models.Market

/**
 * List item built from a [Market]. When creating the instance of this class, we check
 * whether the [MarketPickerListItem] is supported, i.e. whether it has a non-blank market id.
 */
data class MarketPickerListItem(val englishName: String = "", val name: String = "", val marketId: String? = null, val preselected: Boolean = false, val countryCode: String) {
    /**
     * Fixed at construction: a null, empty or whitespace-only marketId makes the item unsupported.
     */
    internal val isSupported: Boolean = !marketId.isNullOrBlank()

    companion object {
        // Copies the market's fields as they are; isSupported is derived from marketId.
        fun from(market: Market) : MarketPickerListItem {
            return MarketPickerListItem(englishName = market.englishName,
                name = market.name,
                marketId = market.marketId,
                preselected = market.preselected,
                countryCode = market.countryCode)
        }
    }
}
