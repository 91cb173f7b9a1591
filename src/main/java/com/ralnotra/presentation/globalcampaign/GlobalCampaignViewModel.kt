/*
 * Drives a campaign-deal screen. Each ViewAppeared event reads the route params, loads the
 * campaign config and settles on one of four outcome states: not available in market, needs login,
 * deal redeemed, or deal already used. Each outcome logs its own screen_view event. The other
 * events are button presses that turn into navigation or dialog effects. Two fields carry state
 * between handlers: params is set by ViewAppeared and read by the login and pop handlers, and
 * offerKey is set only by a successful redemption and read when the user asks to see the deal.
 */
package com.ralnotra.presentation.globalcampaign

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.globalcampaign.utils.GlobalCampaignNavigationHelper
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverViewModel

class GlobalCampaignViewModel(
    private val navigation: Navigation,
    private val authenticationRepository: AuthenticationRepository,
    private val dealsRepository: DealsRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val navigationHelper: GlobalCampaignNavigationHelper,
    errorHandler: GlobalCampaignErrorHandler,
    initialState: GlobalCampaignState = GlobalCampaignState.Loading(),
) : RevolverViewModel<GlobalCampaignEvent, GlobalCampaignState, GlobalCampaignEffect>(initialState) {

    /**
     * Overwritten on every ViewAppeared. Handlers that read it before the first ViewAppeared throw
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    internal lateinit var params: Route.GlobalCampaign.Params
    /**
     * Stays null until a redemption succeeds in onViewAppeared. No shown code sets it back to
     * null, so a later failed attempt keeps the earlier key.
     */
    internal var offerKey: DealsOfferKey? = null

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onNotAvailableInMarketConfirmPressed)
        addEventHandler(::onLoginButtonPressed)
        addEventHandler(::onDismissButtonPressedOnLoginScreen)
        addEventHandler(::onConfirmDialog)
        addEventHandler(::onDealAlreadyUsedConfirmPressed)
        addEventHandler(::onDealSuccessfullyRedeemedShowDealPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onDealSuccessfullyRedeemedShowDealPressed(
        pressed: GlobalCampaignEvent.DealSuccessfullyRedeemedShowDealPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) {
        // Throws IllegalStateException if this event comes before any successful redemption, since
        // offerKey is still null then.
        val offerKey = checkNotNull(offerKey) {
            "missing offerkey in state on DealSuccessfullyRedeemedShowDealPressed event"
        }
        // The deals-details route for the redeemed offer is registered under the Deals route
        // before the pop effect is emitted. The registration call returns before this screen
        // leaves.
        navigation.registerForOneTimeRouteDispatch(
            RouteName.Deals,
            RouteInstance.from(
                Route.DealsDetails,
                Route.DealsDetails.Params(offerKey)
            )
        )
        // How the screen leaves depends on params.origin; buildPopNavigation makes that choice.
        emitter.effect(GlobalCampaignEffect.Navigation(buildPopNavigation()))
    }

    private suspend fun onConfirmDialog(
        pressed: GlobalCampaignEvent.NeedsLoginDialogConfirmPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) {
        // Confirming the needs-login dialog closes the whole campaign screen, not just the dialog.
        emitter.effect(GlobalCampaignEffect.Navigation(navigation.dismiss()))
    }

    private fun onDismissButtonPressedOnLoginScreen(
        pressed: GlobalCampaignEvent.NeedsLoginDismissButtonPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) {
        // Dismissing the login prompt does not close the screen directly. It first asks for
        // confirmation. The four translated strings are passed in the order title, body, cancel
        // text, confirm text.
        emitter.effect(
            GlobalCampaignEffect.ShowDialog(
                remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DIALOG_TITLE_TEXT),
                remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DIALOG_BODY_TEXT),
                remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DIALOG_CANCEL_BUTTON_TEXT),
                remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DIALOG_CONFIRM_BUTTON_TEXT)
            )
        )
    }

    /**
     * The already-used outcome closes the screen with dismiss.
     */
    private suspend fun onDealAlreadyUsedConfirmPressed(
        pressed: GlobalCampaignEvent.DealAlreadyUsedConfirmPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) = emitter.effect(GlobalCampaignEffect.Navigation(navigation.dismiss()))

    private suspend fun onLoginButtonPressed(
        pressed: GlobalCampaignEvent.NeedsLoginLoginButtonPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) {
        // The success and failure routes both rebuild this campaign route with the same params.
        // After login either way, this screen comes back, and ViewAppeared reruns every check.
        emitter.effect(
            GlobalCampaignEffect.Navigation(
                navigation.pushAsModal(
                    Route.RegistrationLoginTutorial,
                    Route.RegistrationLoginTutorial.Params(
                        redirectOnSuccessRoute = navigation.buildKmmRoute(RouteInstance.from(Route.GlobalCampaign, params)),
                        redirectOnFailedRoute = navigation.buildKmmRoute(RouteInstance.from(Route.GlobalCampaign, params)),
                    ),
                    NavigationEvent.PushAsModal.ModalType.FullScreenModal
                )
            )
        )
    }

    /**
     * The not-available outcome uses pop, while the other exits use dismiss or buildPopNavigation.
     */
    private suspend fun onNotAvailableInMarketConfirmPressed(
        pressed: GlobalCampaignEvent.NotAvailableInMarketConfirmPressed,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) = emitter.effect(GlobalCampaignEffect.Navigation(navigation.pop()))

    private suspend fun onViewAppeared(
        appeared: GlobalCampaignEvent.ViewAppeared,
        emitter: Emitter<GlobalCampaignState, GlobalCampaignEffect>
    ) {
        // The params come from the serialized form carried by the event, so every appearance,
        // including the one after a login redirect, reads them fresh.
        params = navigation.deserializeRouteParams(Route.GlobalCampaign, appeared.params)
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.GlobalCampaign, params))
        // Loading is emitted before the config fetch, so a repeat appearance hides the previous
        // outcome while the checks rerun.
        emitter.state(GlobalCampaignState.Loading())
        val config = dealsRepository.getGlobalCampaignConfig(params.campaignId)
        // Branch order sets the priority: market availability, then login, then redemption. A
        // logged-out user in a market without the campaign sees not-available, not the login
        // prompt.
        when {
            // 1. check if campaign is available in the current market
            config == null -> {
                emitter.state(
                    GlobalCampaignState.NotAvailableInMarket(
                        title = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_TITLE_GENERAL_ERROR),
                        supportingText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_NOT_AVAILABLE_IN_MARKET_SUPPORTING_TEXT),
                        buttonText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_BUTTON_CONFIRMED),
                    )
                )
                firebaseAnalytics.logEvent("screen_view") {
                    param("screen_name", "global_campaign_not_available")
                    param("screen_class", "GlobalCampaign")
                }
                return
            }

            // 2. check if the user is logged in
            !authenticationRepository.isUserLoggedIn() -> {
                emitter.state(
                    GlobalCampaignState.NeedsLogin(
                        title = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_LOGIN_NEEDED_TITLE_TEXT),
                        supportingText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_LOGIN_NEEDED_SUPPORTING_TEXT),
                        loginButtonText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_LOGIN_NEEDED_LOGIN_BUTTON_TEXT),
                        skipDealButtonText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_SKIP_DEAL_BUTTON_TEXT)
                    )
                )
                firebaseAnalytics.logEvent("screen_view") {
                    param("screen_name", "global_campaign_login_needed")
                    param("screen_class", "GlobalCampaign")
                }
                return
            }

            // 3. finally, check if user is entitled to redeem the deal
            else -> {
                try {
                    // Adds exactly one point to the loyalty card named by config.loyaltyId, with
                    // auto-activation turned off. A null result becomes an IllegalStateException,
                    // which the catch below turns into the already-used state.
                    val loyaltyCardId = checkNotNull(
                        dealsRepository.updateLoyaltyPoints(points = 1, autoActivateReward = false, loyaltyCardId = config.loyaltyId)
                    ) { "Failed to update loyalty points" }

                    // Runs between the point update and the activation. If activateOffer throws,
                    // the cache has still been cleared.
                    dealsRepository.clearDealsCache()
                    // The returned value becomes offerInstanceUniqueId in the offer key, so the
                    // details screen opens this specific activated instance.
                    val activatedCardId = dealsRepository.activateOffer(
                        offerId = config.rewardId,
                        loyaltyInstanceId = loyaltyCardId,
                        plexureClient = "app"
                    )
                    // Logged only after activation returns, so a failed activation records no
                    // add_external_campaign_offer event.
                    firebaseAnalytics.logEvent("add_external_campaign_offer") {
                        param(AnalyticsParameters.OfferId, config.rewardId.toString())
                        param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.DEAL)
                    }

                    // Set only after the point update, activation and analytics call all succeed.
                    // That makes the show-deal handler's null check a reliable sign of a completed
                    // redemption.
                    this.offerKey = DealsOfferKey(
                        offerId = config.rewardId,
                        offerInstanceUniqueId = activatedCardId
                    )
                    emitter.state(
                        GlobalCampaignState.DealSuccessfullyRedeemed(
                            title = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_TITLE_TEXT),
                            supportingText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_SUPPORTING_TEXT),
                            buttonText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DEAL_SUCCESSFULLY_REDEEMED_BUTTON_TEXT),
                        )
                    )
                    firebaseAnalytics.logEvent("screen_view") {
                        param("screen_name", "global_campaign_deal_successful")
                        param("screen_class", "GlobalCampaign")
                    }
                } catch (e: Throwable) {
                    emitter.state(
                        GlobalCampaignState.DealAlreadyUsed(
                            title = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_TITLE_GENERAL_ERROR),
                            supportingText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_DEAL_ALREADY_USED_SUPPORTING_TEXT),
                            buttonText = remoteStringRepository.translate(PhraseKeys.GLOBAL_CAMPAIGN_BUTTON_CONFIRMED),
                        )
                    )
                    // This is the same screen_name the not-available branch logs, so analytics
                    // does not tell these two outcomes apart.
                    firebaseAnalytics.logEvent("screen_view") {
                        param("screen_name", "global_campaign_not_available")
                        param("screen_class", "GlobalCampaign")
                    }
                }
            }
        }

        navigation.onScreenDataLoaded(Route.GlobalCampaign)
    }

    /**
     * The when is an expression with no else branch, so every Origin value must appear here.
     * DEFAULT dismisses. SMART_WEBVIEW hands the navigation object to the helper to build the
     * event. Reading params throws if no ViewAppeared has run yet.
     */
    internal suspend fun buildPopNavigation(): NavigationEvent = when (params.origin) {
        Route.GlobalCampaign.Origin.DEFAULT -> navigation.dismiss()
        Route.GlobalCampaign.Origin.SMART_WEBVIEW -> navigationHelper.buildSmartWebViewNavigation(navigation)
    }
}
