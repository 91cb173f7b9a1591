package com.ralnotra.core.market.models

import kotlinx.coroutines.flow.StateFlow

interface MarketStateHolder {

    val merchantId: Int

    val isMarketSelected: Boolean

    val selectedMarket: SelectedMarket

    val textDirection: SelectedTextDirection

    /**
     * StateFlow holds null until a market is selected and skips updates equal to the current one.
     */
    val marketStateUpdateObservable: StateFlow<SelectedMarket?>

    val selectedLanguageId: String

    val selectedLanguageIdISOFormat: String
}
