/*
 * Loads the market list and the device's geo-IP location, holds both in memory, and persists the
 * chosen market and language while mirroring them into the shared state holder. preFetchMarkets
 * warms both caches concurrently so that later reads can skip the network. initialize restores a
 * stored selection into the state holder at startup. updateLegacyMarketStorage fills in a missing
 * stored country code for a selection that is already in memory.
 */
package com.ralnotra.repository.market

import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.repository.market.datasources.GeoIpRemoteDataSource
import com.ralnotra.repository.market.datasources.MarketLocalDataSource
import com.ralnotra.repository.market.datasources.MarketRemoteDataSource
import com.ralnotra.repository.market.datasources.TextDirectionDataSource
import com.ralnotra.repository.market.models.LocationResponse
import com.ralnotra.repository.market.models.Market
import com.ralnotra.repository.market.models.MarketPickerResponse
import com.ralnotra.repository.market.models.MutableMarketStateHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class MarketRepositoryImpl(internal val marketDataSource: MarketRemoteDataSource,
                                    internal val geoIpDataSource: GeoIpRemoteDataSource,
                                    private val storage: MarketLocalDataSource,
                                    private val marketStateHolder: MutableMarketStateHolder,
                                    private val textDirectionDataSource: TextDirectionDataSource) : MarketRepository {

    /**
     * Null until a lookup succeeds. A failed lookup also stores null, so the next call retries.
     */
    private var cachedLocationResponse: LocationResponse? = null
    /**
     * Filled by preFetchMarkets and getMarketById. getFilteredMarkets reads it but does not store
     * what it fetches.
     */
    internal var cachedMarketsResponse: MarketPickerResponse? = null

    override suspend fun preFetchMarkets() {
        // coroutineScope waits for both launches. fetchLocation swallows ordinary errors, so only
        // a market fetch failure propagates, and it cancels the sibling.
        coroutineScope {
            launch { cachedLocationResponse = fetchLocation() }
            launch { cachedMarketsResponse = getOrFetchMarkets() }
        }
    }

    override suspend fun getFilteredMarkets(): List<Market> {
        val location = fetchLocation()
        // A fetch made here is not cached, so each call without prefetched markets hits the
        // network again.
        val marketsResponse = cachedMarketsResponse ?: marketDataSource.getMarkets()
        return marketsResponse.markets.filterNotNull()
                .filter { it.name.isNotEmpty() && it.englishName.isNotEmpty() }
                .map { it.copy(preselected = it.marketId != null && it.marketId == location?.country?.code) }
    }

    override suspend fun getMarketById(marketId: String): Market? {
        // The first lookup fetches and caches the list. An id that matches no market yields null.
        return (cachedMarketsResponse ?: marketDataSource.getMarkets().also { cachedMarketsResponse = it })
                .markets.firstOrNull { it?.marketId == marketId }
    }

    override suspend fun storeSelection(marketId: String,
                                        countryCode: String,
                                        languageCode: String,
                                        languageCountryCode: String) {
        // Storage is written before the holder is updated, so initialize can later restore the
        // same selection.
        storage.putMarketId(marketId)
        storage.putCountryCode(countryCode)
        storage.putLanguageCode(languageCode)
        storage.putLanguageCountryCode(languageCountryCode)
        val selectedLanguage = SelectedLanguage(languageCode, languageCountryCode)
        // Text direction is derived from the language choice, not stored, and is recomputed here
        // and in initialize.
        val selectedTextDirection = textDirectionDataSource.getTextDirection(selectedLanguage)
        marketStateHolder.setSelectedMarket(
                marketId,
                countryCode,
                selectedLanguage,
                selectedTextDirection)
    }

    override suspend fun updateLegacyMarketStorage() {
        if (marketStateHolder.isMarketSelected) {
            marketStateHolder.selectedMarket.run {
                // Acts only when a selection exists in memory but storage lacks a country code. It
                // then takes the code from the market list (possibly fetching it) and rewrites all
                // four stored values.
                if (storage.countryCode == null) {
                    getMarketById(marketId)?.let { market ->
                        storeSelection(marketId, market.countryCode, language.languageCode, language.countryCode)
                    }
                }
            }
        }
    }

    override fun initialize() {
        // If market id, language code or language country code is missing, it returns without
        // touching the holder.
        val marketId = storage.marketId ?: return
        val languageCode = storage.languageCode ?: return
        val languageCountryCode = storage.languageCountryCode ?: return
        // A missing country code does not block restoring. It becomes an empty string until
        // updateLegacyMarketStorage fills it.
        val countryCode = storage.countryCode ?: ""
        val selectedLanguage = SelectedLanguage(languageCode, languageCountryCode)
        val selectedTextDirection = textDirectionDataSource.getTextDirection(selectedLanguage)
        marketStateHolder.setSelectedMarket(
                marketId,
                countryCode,
                selectedLanguage,
                selectedTextDirection)
    }

    private suspend fun getOrFetchMarkets(): MarketPickerResponse =
        cachedMarketsResponse ?: marketDataSource.getMarkets()

    internal suspend fun fetchLocation(): LocationResponse? {
        if (cachedLocationResponse != null) return cachedLocationResponse
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other failure
        // becomes a null location.
        return try {
            geoIpDataSource.getLocation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }.also { cachedLocationResponse = it }
    }
}
