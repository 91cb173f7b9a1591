/*
 * Runs the market and language picker screen. On ViewAppeared it loads and sorts the filtered
 * markets, works out a default market and language, and emits a MarketPicker state. Pressing the
 * picker pushes a list screen that is registered for a result under a fixed request id, and that
 * result is read back on the next ViewAppeared. LanguageSelected copies the current state with the
 * new language. Submitted checks the chosen market (or the route's override), stores it, handles
 * analytics on a market switch, and then sets the root screen to the redirect route.
 */
package com.ralnotra.presentation.marketpicker

import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
import com.ralnotra.presentation.marketpicker.models.MarketPickerMarket
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.market.models.Market
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

@Suppress("ConstructorParameterNaming", "MagicNumber", "NestedBlockDepth")
class MarketPickerViewModel(
    private val initializationRepository: InitializationRepository,
    private val accountRepository: AccountRepository,
    private val marketRepository: MarketRepository,
    private val marketState: MarketStateHolder,
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorHandler: RevolverErrorHandler<MarketPickerState, MarketPickerEffect, Throwable>,
    initialState: MarketPickerState = MarketPickerState.Loading(),
) : RevolverViewModel<MarketPickerEvent, MarketPickerState, MarketPickerEffect>(initialState) {

    internal object Consts {
        const val MARKET_PICKER_LIST_REQUEST_ID = "market_picket_list_request_id"
    }

    internal var cachedSelectedMarket: Market? = null
    /**
     * Set only in onViewAppeared and read by onSubmitted, so a Submitted event before any
     * ViewAppeared throws UninitializedPropertyAccessException here and in params.
     */
    internal lateinit var cachedMarkets: List<Market>
    internal lateinit var params: Route.MarketPicker.Params

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onMarketPickerPressed)
        addEventHandler(::onLanguageSelected)
        addEventHandler(::onSubmitted)
        addErrorHandler(
            errorHandler::handleError,
        )
    }

    private suspend fun onViewAppeared(
        event: MarketPickerEvent.ViewAppeared,
        emit: Emitter<MarketPickerState, MarketPickerEffect>,
    ) {
        params = navigation.deserializeRouteParams(Route.MarketPicker, event.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.MarketPicker, params))
        // Sorting by englishName keeps the list order stable, so each firstOrNull lookup below
        // returns the first match alphabetically.
        cachedMarkets = marketRepository.getFilteredMarkets().sortedBy { it.englishName }
        // With a market override, skip the picker and submit directly
        if (params.selectedMarketOverride != null) {
            navigation.onScreenDataLoaded(Route.MarketPicker)
            // Submitted goes back through the view model's own event handling while the state is
            // still the one it started with (Loading by default), which is why onSubmitted accepts
            // a state that is not MarketPicker.
            this.emit(MarketPickerEvent.Submitted)
            return
        }

        val marketAlreadySelected = marketState.isMarketSelected

        // A result is only expected when returning from the list screen pushed in
        // onMarketPickerPressed under this same request id.
        val routeResult = navigation.checkForResult(Consts.MARKET_PICKER_LIST_REQUEST_ID)
        val marketIdResult =
            if (routeResult is Route.MarketPickerList.MarketPickerListResult) {
                routeResult.marketId
            } else {
                null
            }
        val currentMarketId =
            if (marketAlreadySelected) {
                marketState.selectedMarket.marketId
            } else {
                null
            }
        // The priority is the id returned by the list screen, then the market already stored, then
        // the first preselected market. For example, a returned id missing from cachedMarkets
        // falls through to the stored market. The null checks keep a null id from matching a
        // market whose id is null.
        val lastSelectedMarket =
            cachedMarkets.firstOrNull { market -> marketIdResult != null && market.marketId == marketIdResult }
                ?: cachedMarkets.firstOrNull { market -> currentMarketId != null && market.marketId == currentMarketId }
                ?: cachedMarkets.firstOrNull { market -> market.preselected }

        cachedSelectedMarket = lastSelectedMarket
        val currentLanguageCode =
            if (marketAlreadySelected) {
                marketState.selectedMarket.language.languageCode
            } else {
                null
            }

        // Language is chosen in the same way: the stored language if the resolved market offers
        // it, otherwise that market's preselected language, otherwise its first language. A market
        // with no languages leaves this null.
        val selectedLanguage =
            cachedSelectedMarket?.availableLanguage?.firstOrNull { language ->
                currentLanguageCode != null && language.languageCode == currentLanguageCode
            } ?: cachedSelectedMarket?.availableLanguage?.firstOrNull { language -> language.preselected }
                ?: cachedSelectedMarket?.availableLanguage?.firstOrNull()

        // Either part can be null, which shows the picker with nothing selected; onSubmitted later
        // rejects that.
        val state =
            MarketPickerState.MarketPicker(
                cachedSelectedMarket?.let { MarketPickerMarket.from(it) },
                selectedLanguage?.let { MarketPickerLanguage.from(it) },
            )
        emit.state(state)
        navigation.onScreenDataLoaded(Route.MarketPicker)
    }

    private suspend fun onMarketPickerPressed(
        event: MarketPickerEvent.MarketPickerPressed,
        emit: Emitter<MarketPickerState, MarketPickerEffect>,
    ) {
        // Registering before the push lets the list screen's result be found by checkForResult in
        // onViewAppeared.
        navigation.registerForResult(Consts.MARKET_PICKER_LIST_REQUEST_ID)
        val routeEvent =
            navigation.push(
                Route.MarketPickerList,
                Route.MarketPickerList.Params(
                    Consts.MARKET_PICKER_LIST_REQUEST_ID,
                    cachedSelectedMarket?.marketId,
                ),
            )
        emit.effect(MarketPickerEffect.Navigation(routeEvent))
    }

    private fun onLanguageSelected(
        event: MarketPickerEvent.LanguageSelected,
        emit: Emitter<MarketPickerState, MarketPickerEffect>,
    ) {
        // This throws when the screen is not showing the picker, for example while Loading after a
        // submit. The error reaches the error handler added in init.
        val state = (state.value as? MarketPickerState.MarketPicker)
            ?: error("Current state was ${state.value} instead of MarketPicker")
        emit.state(
            state.copy(selectedLanguage = event.language),
        )
    }

    private suspend fun onSubmitted(
        event: MarketPickerEvent.Submitted,
        emit: Emitter<MarketPickerState, MarketPickerEffect>,
    ) {
        val state = state.value as? MarketPickerState.MarketPicker // Can be null for override
        val selectedMarketOverride = params.selectedMarketOverride
        // Each field is taken from the override if one exists, otherwise from the current state.
        // Without an override and without a MarketPicker state, every value is null and validation
        // fails.
        val selectedLanguageCode = selectedMarketOverride?.language?.languageCode ?: state?.selectedLanguage?.languageCode
        val selectedCountryCode = selectedMarketOverride?.language?.countryCode ?: state?.selectedLanguage?.countryCode
        val selectedMarketId = selectedMarketOverride?.marketId ?: state?.selectedMarket?.marketId
        // The country code comes from the filtered market list, so a market id that is not in
        // cachedMarkets fails validation even if the state holds it.
        val selectedCountry = cachedMarkets.firstOrNull { it.marketId == selectedMarketId }?.countryCode
        if (selectedLanguageCode == null ||
            selectedCountryCode == null ||
            selectedMarketId == null ||
            selectedMarketId.isBlank() ||
            selectedCountry == null
        ) {
            error("Submitted with unsupported market.")
        }
        // Both values are read before storeSelection replaces the stored market. Making a first
        // selection, with no market stored yet, does not count as a switch.
        val isNewMarketSelection =
            marketState.isMarketSelected && selectedMarketId != marketState.selectedMarket.marketId
        val prevMarketId = if (marketState.isMarketSelected) marketState.selectedMarket.marketId else null

        // The state is switched to Loading before the slow work starts, so a LanguageSelected
        // event during submission hits the error above.
        emit.state(MarketPickerState.Loading())

        marketRepository.storeSelection(
            selectedMarketId,
            selectedCountry,
            selectedLanguageCode,
            selectedCountryCode,
        )

        if (isNewMarketSelection) {
            prevMarketId?.let {
                firebaseAnalytics.logEvent("switch_market") {
                    param(AnalyticsParameters.FromMarketId, it)
                    param(AnalyticsParameters.ToMarketId, selectedMarketId)
                }
            }
            // After a switch, the selected-restaurant user property is reset and stored analytics
            // acceptance is cleared.
            firebaseAnalytics.setUserProperty("selectedRestaurant", "(not set)")

            accountRepository.clearStoredAnalyticsAccepted()
        }

        // On initialization, load the app data for the selected market
        when (params.origin) {
            Route.MarketPicker.Origin.Initialization -> {
                // A deeplink is marked handled only when the override came in through the route,
                // that is, when the picker was skipped.
                if (params.selectedMarketOverride != null) navigation.markDeeplinkAsHandled()
                initializationRepository.loadAppDataAfterMarketSelect()
            }
            else -> Unit
        }

        if (!initializationRepository.isGalsaVik) {
            accountRepository.handleLanguageTagReportingConfiguration()
        }

        // Navigation goes to the route given by the caller whatever the origin, and it replaces
        // the root instead of popping back.
        val routeEvent = navigation.setRootScreen(params.redirectOnSuccessRoute)
        emit.effect(MarketPickerEffect.Navigation(routeEvent))
    }
}
