package com.ralnotra.core.market.models

import kotlinx.coroutines.flow.StateFlow

interface MarketStateHolder {

    val merchantId: Int

    val isMarketSelected: Boolean

    val selectedMarket: SelectedMarket

    val textDirection: SelectedTextDirection

    /**
     * StateFlow always holds a current market and skips updates equal to it.
     */
    val marketStateUpdateObservable: StateFlow<SelectedMarket>

    val selectedLanguageId: String

    val selectedLanguageIdISOFormat: String
}
