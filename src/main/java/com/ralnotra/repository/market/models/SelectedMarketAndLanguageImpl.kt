/*
 * Exposes the current market's language and id as nullable values, returning null instead of
 * throwing when no market is selected; text direction is passed straight through.
 */
package com.ralnotra.repository.market.models

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.market.models.SelectedTextDirection

internal class SelectedMarketAndLanguageImpl(private val marketState: MarketStateHolder) : SelectedMarketAndLanguage {

    /**
     * Checking isMarketSelected first avoids the exception selectedMarket throws when unset.
     */
    override val language: SelectedLanguage? get() = marketState.run {
        if (isMarketSelected) selectedMarket else null
    }?.language

    override val marketId: String? get() = marketState.run {
        if (isMarketSelected) selectedMarket else null
    }?.marketId

    override val textDirection: SelectedTextDirection get() = marketState.textDirection
}
