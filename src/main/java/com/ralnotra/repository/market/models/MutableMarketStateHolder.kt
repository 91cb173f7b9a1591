package com.ralnotra.repository.market.models

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedTextDirection

/** Extended holder (interface) to be used by repository layer only */
internal interface MutableMarketStateHolder : MarketStateHolder {
    /**
     * Sets market, country, language and text direction together in one call.
     */
    fun setSelectedMarket(
        marketId: String,
        countryCode: String,
        language: SelectedLanguage,
        textDirection: SelectedTextDirection
    )
}
