/*
 * Holds the selected market in a state flow that starts as null, so every getter derived from the
 * market throws until setSelectedMarket has run once. setSelectedMarket stores the text direction
 * before publishing the market, so the direction is already updated when the flow emits. The
 * merchant id comes from the remote config data source, not from the selected market.
 */
package com.ralnotra.repository.market.models

import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.core.market.models.SelectedTextDirection
import com.ralnotra.repository.market.datasources.MarketRemoteConfigDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class MutableMarketStateHolderImpl(
    private val remoteConfigDataSource: MarketRemoteConfigDataSource
): MutableMarketStateHolder {
    private val marketStateFlow: MutableStateFlow<SelectedMarket?> = MutableStateFlow(null)

    private var selectedTextDirection: SelectedTextDirection? = null

    /**
     * Throws IllegalArgumentException while no market is set, so callers that may run before
     * selection should check isMarketSelected first.
     */
    override val selectedMarket: SelectedMarket
        get() = marketStateFlow.value ?: throw IllegalArgumentException("Market is not selected or MarketState not initialized properly")

    override val marketStateUpdateObservable: StateFlow<SelectedMarket?>
        get() = marketStateFlow.asStateFlow()

    override val merchantId: Int
        get() = remoteConfigDataSource.merchantId

    /**
     * Example: language code EN with country code US gives en-us here and EN-US in the ISO variant
     * below.
     */
    override val selectedLanguageId: String
        get() = with(selectedMarket.language) {
            "$languageCode-$countryCode".lowercase()
        }

    override val selectedLanguageIdISOFormat: String
        get() = with(selectedMarket.language) {
            "$languageCode-$countryCode"
        }

    /**
     * Falls back to LTR before any market has been set.
     */
    override val textDirection: SelectedTextDirection
        get() = selectedTextDirection ?: SelectedTextDirection.LTR

    override val isMarketSelected: Boolean
        get() = marketStateFlow.value != null

    override fun setSelectedMarket(
        marketId: String,
        countryCode: String,
        language: SelectedLanguage,
        textDirection: SelectedTextDirection
    ) {
        selectedTextDirection = textDirection

        val selectedMarket = SelectedMarket(marketId, countryCode, language)
        marketStateFlow.value = selectedMarket
    }
}
