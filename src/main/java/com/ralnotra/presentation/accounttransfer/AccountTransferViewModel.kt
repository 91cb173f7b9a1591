/*
 * Runs an account-transfer screen as an event-driven view model. ViewAppeared must arrive first:
 * it deserializes the route params and looks up the market into the lateinit fields, and the
 * create-account handler later reads both. The appear handler emits the translated body text as
 * state and then reports the screen as loaded. Create-account stores a market and language
 * selection, ends any current session, reloads app data, saves the registration prefill and routes
 * to consent. The redirects and the way consent is shown depend on where the transfer was opened
 * from. Close either pops the screen or resets the root, depending on whether a market is already
 * selected.
 */
package com.ralnotra.presentation.accounttransfer

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.initialization.InitializationRepository
import com.ralnotra.repository.market.MarketRepository
import com.ralnotra.repository.market.models.Market
import com.ralnotra.repository.menu.MenuRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class AccountTransferViewModel(
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val marketRepository: MarketRepository,
    private val marketStateHolder: MarketStateHolder,
    private val menuRepository: MenuRepository,
    private val initializationRepository: InitializationRepository,
    private val authenticationHandler: AuthenticationHandler,
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    errorHandler: RevolverErrorHandler<AccountTransferState, AccountTransferEffect, Throwable>,
    initialState: AccountTransferState = AccountTransferState.Loading()
) : RevolverViewModel<AccountTransferEvent, AccountTransferState, AccountTransferEffect>(initialState) {

    /**
     * Assigned only in onViewAppeared, so reading it before that event throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: Route.AccountTransfer.Params

    /**
     * Assigned only in onViewAppeared from params.selectedMarket.marketId, with the same ordering
     * requirement as params.
     */
    internal lateinit var market: Market

    init {
        addEventHandler<AccountTransferEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<AccountTransferEvent.CloseButtonPressed>(::onCloseButtonPressed)
        addEventHandler<AccountTransferEvent.CreateAccountButtonPressed>(::onCreateAccountButtonPressed)

        // Any Throwable escaping a handler, such as the missing-market exception in
        // onViewAppeared, is passed to the injected errorHandler.
        addErrorHandler<Throwable>(errorHandler::handleError)
    }

    private suspend fun onCloseButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: AccountTransferEvent.CloseButtonPressed,
        emitter: Emitter<AccountTransferState, AccountTransferEffect>
    ) {
        // The deeplink is marked handled before either navigation branch, so leaving by close also
        // consumes it.
        navigation.markDeeplinkAsHandled()
        val navigationEvent = if (marketStateHolder.isMarketSelected) {
            navigation.pop()
        } else {
            navigation.setRootScreen(Route.Initialization, Route.Initialization.Params(false))
        }
        emitter.effect(AccountTransferEffect.Navigation(navigationEvent))
    }

    private suspend fun onCreateAccountButtonPressed(
        @Suppress("UNUSED_PARAMETER") event: AccountTransferEvent.CreateAccountButtonPressed,
        emitter: Emitter<AccountTransferState, AccountTransferEffect>
    ) {
        // No later state is emitted in this handler, so the screen stays in Loading until the
        // navigation effect replaces it.
        emitter.state(AccountTransferState.Loading())

        val userLanguage = params.selectedMarket.language
        // Prefer an exact language+country match, then language only, then the market's first language
        val validLanguage =
            market.availableLanguage
                .firstOrNull {
                    // Example: the user has fr/CA and the market offers en/CA and fr/FR, so the
                    // exact match fails and the language-only match yields fr/FR; if nothing
                    // matches, first() throws NoSuchElementException when the list is empty.
                    it.languageCode == userLanguage.languageCode &&
                        it.countryCode == userLanguage.countryCode
                } ?: market.availableLanguage
                .firstOrNull { it.languageCode == userLanguage.languageCode }
                ?: market.availableLanguage.first()
        // The market id comes from the route params, but the country code comes from the market
        // looked up on appear.
        marketRepository.storeSelection(
            params.selectedMarket.marketId,
            market.countryCode,
            validLanguage.languageCode,
            validLanguage.countryCode
        )
        // Any current session is ended before app data is reloaded for the new selection.
        if (authenticationRepository.isUserLoggedIn()) authenticationHandler.logoutUser()
        initializationRepository.loadAppDataAfterMarketSelect(false)
        // This data is stored for the registration flow reached through consent.
        accountRepository.storePrefillRegistrationData(params.accountDetails)

        navigation.markDeeplinkAsHandled()

        val mopRoute = menuRepository.mainRoute
        val consentParams = Route.Consent.Params(
            origin = Route.Consent.Origin.Registration,
            redirectOnSuccessRoute = when (params.origin) {
                // From TabBar, success and failure both return to the main route. From
                // Initialization, success goes through MopInitialization carrying that main route,
                // and failure goes back to Initialization.
                Route.AccountTransfer.Origin.TabBar -> mopRoute
                Route.AccountTransfer.Origin.Initialization -> navigation.buildKmmRoute(
                    destination = Route.MopInitialization,
                    params = Route.MopInitialization.Params(mainRoute = mopRoute)
                )
            },
            redirectOnFailedRoute = when (params.origin) {
                Route.AccountTransfer.Origin.TabBar -> mopRoute
                Route.AccountTransfer.Origin.Initialization -> navigation.buildKmmRoute(
                    destination = Route.Initialization,
                    params = Route.Initialization.Params(false)
                )
            }
        )
        val routeInstance = RouteInstance.from(Route.Consent, consentParams)
        // From TabBar, consent is pushed as a full-screen modal over the current stack. From
        // Initialization, it replaces the root screen.
        val navigationEvent = when (params.origin) {
            Route.AccountTransfer.Origin.TabBar -> navigation.pushAsModal(
                routeInstance,
                NavigationEvent.PushAsModal.ModalType.FullScreenModal
            )
            Route.AccountTransfer.Origin.Initialization -> navigation.setRootScreen(routeInstance)
        }

        emitter.effect(AccountTransferEffect.Navigation(navigationEvent))
    }

    private suspend fun onViewAppeared(
        event: AccountTransferEvent.ViewAppeared,
        emitter: Emitter<AccountTransferState, AccountTransferEffect>
    ) {
        // The params are kept in the field so the create-account handler can reuse them.
        params = navigation.deserializeRouteParams(
            Route.AccountTransfer,
            event.params
        )

        val routeInstance = RouteInstance.from(
            Route.AccountTransfer,
            params
        )
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // An unknown market id throws here, so no state is emitted and onScreenDataLoaded is not
        // called.
        market = marketRepository.getMarketById(params.selectedMarket.marketId)
            ?: throw IllegalArgumentException("no market with marketId ${params.selectedMarket.marketId} exists")
        // The market's English name fills the "market" placeholder of the translated phrase.
        val bodyText = remoteStringRepository.translate(
            PhraseKeys.ACCOUNT_TRANSFER_BODY_TEXT,
            mapOf(
                "market" to market.englishName
            )
        )

        emitter.state(AccountTransferState.AccountTransfer(description = bodyText))

        // This is called only after the content state has been emitted.
        navigation.onScreenDataLoaded(Route.AccountTransfer)
    }
}
