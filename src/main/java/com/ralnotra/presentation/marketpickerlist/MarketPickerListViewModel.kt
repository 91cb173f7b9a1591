/*
 * Drives a market picker screen. On the appear event it decodes the route params, records the
 * screen with navigation, caches the repository's filtered markets and emits a list state that
 * carries a search callback. Pressing a supported item returns its market id as a navigation
 * result and pops; an unsupported item pushes a separate screen; either navigation value is
 * emitted as an effect. The cache and params are set only in onViewAppeared, so selection and
 * searching must come after it or the lateinit access throws.
 */
package com.ralnotra.presentation.marketpickerlist

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.market.models.Market
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class MarketPickerListViewModel(
    private val marketRepository: MarketRepository,
    private val marketState: MarketStateHolder,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<MarketPickerListState, MarketPickerListEffect, Throwable>,
    initialState: MarketPickerListState = MarketPickerListState.Loading()
    ) : RevolverViewModel<MarketPickerListEvent, MarketPickerListState, MarketPickerListEffect>(initialState) {

    /**
     * Unfiltered source for every rebuild, including each search query.
     */
    internal lateinit var cachedMarkets: List<Market>
    internal lateinit var params: Route.MarketPickerList.Params

    init {
        internalEventHandler(MarketPickerListEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(MarketPickerListEvent.MarketListItemPressed::class, ::onMarketSelected)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        currentEvent: MarketPickerListEvent.ViewAppeared,
        emitterScope: Emitter<MarketPickerListState, MarketPickerListEffect>
    ) {
        // Must be assigned before buildMarketPickerList runs below, which reads
        // params.selectedMarket.
        params = navigation.deserializeRouteParams(Route.MarketPickerList, currentEvent.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.MarketPickerList, params))
        cachedMarkets = marketRepository.getFilteredMarkets()
        emitterScope.state(MarketPickerListState.MarketList(buildMarketPickerList(cachedMarkets), ::filterMarkets))
        navigation.onScreenDataLoaded(Route.MarketPickerList)
    }

    private suspend fun onMarketSelected(currentEvent: MarketPickerListEvent.MarketListItemPressed, emitterScope: Emitter<MarketPickerListState, MarketPickerListEffect>) {
        val navEvent = if (currentEvent.market.isSupported) {
            // Matches by id or by name and takes the first hit in cache order; no hit throws, and
            // the Throwable handler registered in init receives it.
            val marketSelected = cachedMarkets.firstOrNull { it.marketId == currentEvent.market.marketId || it.name == currentEvent.market.name }
                ?: error("provided marketId did not match any markets")
            val resultMarketId = marketSelected.marketId ?: error("selected market is not a QuavaZa market")
            // Without a requestId no result is stored, but the screen still pops.
            params.requestId?.also { requestId ->
                navigation.setResult(requestId, Route.MarketPickerList.MarketPickerListResult(resultMarketId))
            }
            navigation.pop()
        } else {
            navigation.push(Route.MarketPickerUnsupported, Route.MarketPickerUnsupported.Params(currentEvent.market.name))
        }
        emitterScope.effect(MarketPickerListEffect.Navigation(navEvent))
    }

    fun buildMarketPickerList(marketList: List<Market>): List<MarketPickerListItem> {
        val list = marketList
            .map { MarketPickerListItem.from(it) }
            .sortedBy { it.englishName }
        // The route's preselection wins over the global state: with params "B" and state "A", only
        // B is marked.
        val alreadySelectedId = params.selectedMarket ?: if (marketState.isMarketSelected) marketState.selectedMarket.marketId else null
        return if (alreadySelectedId == null) {
            list
        } else {
            // Every item is reassigned, so only the matching id ends up preselected.
            list.map { listItem -> listItem.copy(preselected = listItem.marketId == alreadySelectedId) }
        }
    }
    
    internal fun filterMarkets(searchQuery: String): List<MarketPickerListItem> {
        val trimmedQuery = searchQuery.trim()
        // Rebuilt from the cache per query so sorting and preselection are reapplied; a
        // whitespace-only query returns all items, otherwise either name must contain it, ignoring
        // case.
        val marketList = buildMarketPickerList(cachedMarkets)
        return if (trimmedQuery.isBlank()) {
            marketList
        } else {
            marketList.filter { it.name.contains(trimmedQuery, true) ||
                    it.englishName.contains(trimmedQuery, true) }
        }
    }

}
