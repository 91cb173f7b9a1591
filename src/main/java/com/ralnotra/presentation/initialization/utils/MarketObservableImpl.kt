/*
 * Derives the selected market and language flow from the market state holder's update flow.
 */
package com.ralnotra.presentation.initialization.utils

import com.MarketData
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.telnevel.revolver.flow.CFlow
import com.telnevel.revolver.flow.cFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class MarketObservableImpl(
    private val marketState: MarketStateHolder
) : MarketObservable {
    /**
     * The custom getter builds a new flow chain on every access. It drops null updates and maps
     * each remaining update to MarketData, reading textDirection from the holder at emission time
     * rather than from the update itself.
     */
    override val selectedMarketAndLanguageObservable: CFlow<SelectedMarketAndLanguage> get() {
        return marketState.marketStateUpdateObservable
            .filterNotNull()
            .map {
                MarketData(
                    it.language,
                    it.marketId,
                    marketState.textDirection
                )
            }.cFlow()
    }
}
