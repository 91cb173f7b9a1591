/*
 * Declares the contract for loading and looking up markets and for persisting and restoring the
 * user's market and language choice.
 */
package com.ralnotra.repository.market

import com.ralnotra.repository.market.models.Market

public interface MarketRepository {
    public suspend fun getFilteredMarkets(): List<Market>
    public suspend fun getMarketById(marketId: String): Market?
    public suspend fun preFetchMarkets()
    public suspend fun storeSelection(
        marketId: String,
        countryCode: String,
        languageCode: String,
        languageCountryCode: String,
    )
    public suspend fun updateLegacyMarketStorage()
    /**
     * Not suspending, so it cannot fetch anything and restores only from local storage.
     */
    public fun initialize()
}
