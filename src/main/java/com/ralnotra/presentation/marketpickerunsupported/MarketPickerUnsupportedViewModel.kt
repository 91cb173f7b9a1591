/*
 * Runs the screen shown for an unsupported market. ViewAppeared decodes the route params into
 * params and reports the screen to navigation. GetMarketAppPressed then uses params to find the
 * market and emits a navigation effect to its app URL. Because params is lateinit, ViewAppeared
 * must be handled before GetMarketAppPressed. Any throwable raised in a handler goes to the
 * injected error handler.
 */
package com.ralnotra.presentation.marketpickerunsupported

import com.ralnotra.core.navigation.models.Route.ExternalUrl
import com.ralnotra.core.navigation.models.Route.MarketPickerUnsupported
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedState.UnSupportedMarket
import com.ralnotra.presentation.marketpickerunsupported.utils.platformUrl
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.market.MarketRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class MarketPickerUnsupportedViewModel(
    private val marketRepository: MarketRepository,
    private val navigation: Navigation,
    errorHandler: RevolverErrorHandler<MarketPickerUnsupportedState, MarketPickerUnsupportedEffect, Throwable>,
    initialState: MarketPickerUnsupportedState = UnSupportedMarket(),
) : RevolverViewModel<MarketPickerUnsupportedEvent, MarketPickerUnsupportedState, MarketPickerUnsupportedEffect>(
    initialState,
) {
    /**
     * Assigned only in onViewAppeared; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: MarketPickerUnsupported.Params

    init {
        internalEventHandler(MarketPickerUnsupportedEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(MarketPickerUnsupportedEvent.GetMarketAppPressed::class, ::onGetMarketAppPressed)
        // Routes every Throwable from both handlers, including the IllegalStateExceptions below,
        // to errorHandler.
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onGetMarketAppPressed(
        pressed: MarketPickerUnsupportedEvent.GetMarketAppPressed,
        emitter: Emitter<MarketPickerUnsupportedState, MarketPickerUnsupportedEffect>,
    ) {
        // Only the filtered list is searched. A market name missing from it ends the event with an
        // IllegalStateException.
        val market = marketRepository.getFilteredMarkets().firstOrNull {
            it.name == params.marketName
        } ?: throw IllegalStateException("cannot call this event when no market is selected")

        val platformUrl = market.platformUrl
            ?: throw IllegalStateException("no \"get App\" url configured for this market")

        // The market's URL is opened as an ExternalUrl route, and the resulting event reaches the
        // view as a one-off effect, not as state.
        val routeInstance = RouteInstance.from(ExternalUrl, platformUrl)
        val event = navigation.push(routeInstance)
        emitter.effect(MarketPickerUnsupportedEffect.Navigation(event))
    }

    private suspend fun onViewAppeared(
        appeared: MarketPickerUnsupportedEvent.ViewAppeared,
        emitter: Emitter<MarketPickerUnsupportedState, MarketPickerUnsupportedEffect>,
    ) {
        // Must be stored first so that a later GetMarketAppPressed can read marketName.
        params = navigation.deserializeRouteParams(MarketPickerUnsupported, appeared.params)
        val routeInstance = RouteInstance.from(MarketPickerUnsupported, params)

        navigation.setCurrentRouteOnScreenView(routeInstance)
        // Resets the state to a fresh UnSupportedMarket before navigation is told the data has
        // loaded.
        emitter.state(UnSupportedMarket())
        navigation.onScreenDataLoaded(MarketPickerUnsupported)
    }
}
