/*
 * Drives the deals screen as an event-driven view model: init routes each DealsEvent type to one
 * handler, and each handler logs analytics, emits navigation or permission effects, or rebuilds
 * DealsState. Loading happens in onViewAppeared. It fills the cached fields (deals, rewards,
 * filters, bonus banners, action card, loyalty code) from the repositories and turns them into one
 * DealsState.Deals through buildStateFromCache. Later handlers such as filter toggles, loyalty
 * code updates and redemption timeouts patch those caches and rebuild from them instead of
 * reloading everything. The loyalty scan code arrives asynchronously from a job launched in
 * viewModelScope, which feeds LoyaltyCodeUpdate events back in. ViewAppeared must come first,
 * because params and cachedFilterCollection are lateinit and are set only there.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.core.Banner
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.timer.TimerExpirationType
import com.ralnotra.core.errors.InvalidLinkException
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.navigation.models.RouteName
import com.DealAnalyticsLogger
import com.DealsFilterAnalyticsLogger
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilder
import com.ralnotra.presentation.advertisement.utils.ActionCardValidator
import com.ralnotra.presentation.advertisement.utils.toAppPermissions
import com.ralnotra.presentation.deals.models.DealsBonusBanner
import com.ralnotra.presentation.deals.models.DealsCardType
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsLoyaltyCode
import com.ralnotra.presentation.deals.models.DealsLoyaltyCodeImpl
import com.ralnotra.presentation.deals.models.DealsPointRewardContent
import com.ralnotra.presentation.deals.utils.DealsFilterCollection
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.deals.utils.isTooExpensive
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.models.ActivityOfferType
import com.ralnotra.repository.advertisement.AdvertisementRepository
import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.models.DealsLoyaltyType
import com.ralnotra.repository.deals.models.DealsOfferStatus
import com.ralnotra.repository.onboarding.OnboardingRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.flow.catch
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the screen's caches between events. The constructor takes repositories for data, builders
 * and formatters for content, analytics clients, navigation and the error handler registered in
 * init. It starts in DealsState.Loading unless another initial state is passed.
 */
@Suppress("LongParameterList")
class DealsViewModel(
    private val actionCardBuilder: ActionCardBuilder,
    private val actionCardValidator: ActionCardValidator,
    private val advertisementRepository: AdvertisementRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val clock: Clock,
    private val consentState: ConsentStateHolder,
    private val dealsRepository: DealsRepository,
    private val deviceInfo: DeviceInfo,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val kochavaAnalytics: KochavaAnalytics,
    private val navigation: Navigation,
    private val onboardingRepository: OnboardingRepository,
    private val redemptionTimerContentBuilder: DealsRedemptionTimerContentBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val scanCodeFormatter: DealsScanCodeFormatter,
    private val activityRepository: ActivityRepository,
    private val dealsListBuilder: DealsListBuilder,
    errorHandler: RevolverErrorHandler<DealsState, DealsEffect, Throwable>,
    initialState: DealsState = DealsState.Loading(),
) : RevolverViewModel<DealsEvent, DealsState, DealsEffect>(initialState) {
    companion object {
        val REDEMPTION_SNACKBAR_STATE_CHANGE_DELAY = 2.seconds
        /**
         * Upper bound on the rewards that loadCarouselRewards keeps after partitioning; for
         * example, 12 rewards from the repository become the first 7 of the partitioned order.
         */
        internal const val POINTS_MARKET_CAROUSEL_REWARD_LIMIT = 7
    }

    /**
     * Last loaded deals content, reused to rebuild the [DealsState.Deals] without reloading it.
     */
    internal var cachedDealsList: List<DealsListItem.Deal>? = null

    /**
     * Last loaded rewards content.
     */
    internal var cachedRewards: List<DealsListItem.Reward>? = null

    /**
     * Last loaded bonus banners.
     */
    internal var cachedDealsBonusBanners: List<DealsBonusBanner>? = null

    /**
     * Last generated loyalty code.
     */
    internal var cachedLoyaltyCode: DealsLoyaltyCode? = null

    /**
     * Filter collection built from the loaded deals. Updated locally when a filter is toggled.
     */
    internal lateinit var cachedFilterCollection: DealsFilterCollection

    /**
     * Deals route params from the last [DealsEvent.ViewAppeared].
     */
    internal lateinit var params: Route.Deals.Params

    /**
     * Used to track whether the points warning banner has been seen.
     */
    internal var seenPointsWarningBanner = false

    /**
     * Used to track whether the user has seen the redemption snackbar.
     */
    internal var seenRedemptionSnackbar = false

    /**
     * First action card loaded for the deals screen. Cleared once the card is dismissed or completed.
     */
    internal var cachedActionCard: ActionCard? = null

    /**
     * Job loading the loyalty scan code.
     */
    internal var cachedLoyaltyScanCodeJob: Job? = null

    /**
     * Ids of offers and bonus banners whose impression has already been logged. Cleared when the view appears.
     */
    internal var cachedSeenContentIds: MutableList<Int> = mutableListOf()

    /**
     * Registers one handler per event type, plus the error handler. Each handler receives the
     * event and an emitter, which is the only way its state and effects leave the view model.
     */
    init {
        addEventHandler<DealsEvent.ActionCardCompleted>(::onActionCardCompleted)
        addEventHandler<DealsEvent.ActionCardDismissed>(::onActionCardDismissed)
        addEventHandler<DealsEvent.ActionCardPressed>(::onActionCardPressed)
        addEventHandler<DealsEvent.BonusBannerComesIntoView>(::onBonusBannerComesIntoView)
        addEventHandler<DealsEvent.BonusBannerPressed>(::onBonusBannerPressed)
        addEventHandler<DealsEvent.DealComesIntoView>(::onDealComesIntoView)
        addEventHandler<DealsEvent.DealPressed>(::onDealPressed)
        addEventHandler<DealsEvent.FilterPressed>(::onFilterPressed)
        addEventHandler<DealsEvent.InfoBoxPressed>(::onInfoBoxPressed)
        addEventHandler<DealsEvent.LearnMore>(::onLearnMore)
        addEventHandler<DealsEvent.Login>(::onLogin)
        addEventHandler<DealsEvent.LoyaltyCardPressed>(::onLoyaltyCardPressed)
        addEventHandler<DealsEvent.LoyaltyCodeRefetchPressed>(::onLoyaltyCodeRefetchPressed)
        addEventHandler<DealsEvent.LoyaltyCodeUpdate>(::onLoyaltyCodeUpdate)
        addEventHandler<DealsEvent.LoyaltyNavigationBarCollectPressed>(::onLoyaltyNavigationBarCollectPressed)
        addEventHandler<DealsEvent.LoyaltyNavigationBarPointsPressed>(::onLoyaltyNavigationBarPointsPressed)
        addEventHandler<DealsEvent.PointsWarningBannerComesIntoView>(::onPointsWarningBannerComesIntoView)
        addEventHandler<DealsEvent.PullToRefresh>(::onPullToRefresh)
        addEventHandler<DealsEvent.RedeemSnackbarPressed>(::onRedeemSnackbarPressed)
        addEventHandler<DealsEvent.RedemptionSnackBarItemTimedOut>(::onRedemptionSnackBarItemTimedOut)
        addEventHandler<DealsEvent.RewardComesIntoView>(::onRewardComesIntoView)
        addEventHandler<DealsEvent.RewardPressed>(::onRewardPressed)
        addEventHandler<DealsEvent.RewardsViewAllPressed>(::onRewardsViewAllPressed)
        addEventHandler<DealsEvent.UnburnedRewardsBannerPressed>(::onUnburnedRewardsBannerPressed)
        addEventHandler<DealsEvent.ViewAppeared>(::onViewAppeared)
        addErrorHandler(errorHandler)
    }

    /**
     * The seen mark is written to the advertisement repository before the state check, so it is
     * stored even if the call then fails outside the Deals state.
     */
    private fun onActionCardDismissed(
        event: DealsEvent.ActionCardDismissed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // Prepare content
        advertisementRepository.setActionCardAsSeen(event.card.id)

        // Update state and emit changes
        val stateDeals = (state.value as? DealsState.Deals)
            ?: error("MarkActionCard can only be called from Deals state")
        // Clearing the cache matters as much as the copy: buildStateFromCache reads
        // cachedActionCard, so leaving it set would bring the card back on the next rebuild.
        cachedActionCard = null
        emitter.state(stateDeals.copy(actionCard = null))
    }

    /**
     * Acts only when the validator reports the card complete. It then marks the card seen, reports
     * each app permission derived from the card to onboarding analytics, and removes the card the
     * same way a dismissal does.
     */
    private suspend fun onActionCardCompleted(
        event: DealsEvent.ActionCardCompleted,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        val complete = actionCardValidator.isComplete(event.card)

        // We do not set the cached card and emit the updated state if it's not completed
        // If the card is completed we also remove it from the state when sending the update.
        if (!complete) return

        // Prepare content
        advertisementRepository.setActionCardAsSeen(event.card.id)

        // Analytics update
        event.card
            .let(ActionCard::toAppPermissions)
            .forEach { permission -> onboardingRepository.updateAppPermissionAnalytics(permission) }

        // Update state and emit changes
        val stateDeals = (state.value as? DealsState.Deals)
            ?: error("MarkActionCard can only be called from Deals state")
        // The cache is cleared as well as the state, for the same rebuild reason as in
        // onActionCardDismissed.
        cachedActionCard = null
        emitter.state(stateDeals.copy(actionCard = null))
    }

    /**
     * Maps the card type to one outcome. Deals, Location and Notifications cards produce
     * permission-request effects carrying the card; Loyalty and Login cards produce modal
     * navigation; UserReview and PointsExpiry do nothing.
     */
    private suspend fun onActionCardPressed(
        event: DealsEvent.ActionCardPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        when (event.actionCard.type) {
            ActionCard.Type.Deals -> {
                emitter.effect(
                    DealsEffect.RequestLocationAndNotificationPermission(event.actionCard),
                )
            }

            // Opens loyalty consent as a modal, aimed at the loyalty details screen, and wraps the
            // navigation result in a Navigation effect.
            ActionCard.Type.Loyalty -> {
                navigation.pushAsModal(
                    destination = RouteInstance.from(
                        route = Route.AccountLoyaltyConsent,
                        params = AccountDetailsParams(
                            detailsScreen = AccountDetailsParams.DetailsScreen.Loyalty,
                        ),
                    ),
                ).let(DealsEffect::Navigation).let(emitter.effect)
            }

            ActionCard.Type.Location -> {
                emitter.effect(
                    DealsEffect.RequestLocationPermission(event.actionCard),
                )
            }

            // A login started from a card redirects to Home on both success and failure, whereas
            // onLogin returns to the deals route with its current params.
            ActionCard.Type.Login -> {
                navigation.pushAsModal(
                    destination = RouteInstance.from(
                        route = Route.RegistrationLoginTutorial,
                        params = Route.RegistrationLoginTutorial.Params(
                            redirectOnFailedRoute = navigation.buildKmmRoute(RouteInstance.from(Route.Home)),
                            redirectOnSuccessRoute = navigation.buildKmmRoute(RouteInstance.from(Route.Home)),
                        ),
                    ),
                    modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal,
                ).let(DealsEffect::Navigation).let(emitter.effect)
            }

            ActionCard.Type.Notifications -> {
                emitter.effect(
                    DealsEffect.RequestNotificationPermission(event.actionCard),
                )
            }

            // Listing these types explicitly keeps the when exhaustive over the card types.
            ActionCard.Type.UserReview,
            ActionCard.Type.PointsExpiry,
            -> Unit
        }
    }

    /**
     * Logs an ad impression for a bonus banner at most once per load, using the
     * cachedSeenContentIds list that onViewAppeared clears.
     */
    private suspend fun onBonusBannerComesIntoView(
        event: DealsEvent.BonusBannerComesIntoView,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // Each bonus banner impression is logged only once.
        val seenContentIds = cachedSeenContentIds
        // The id is recorded before the banner lookup, so an id with no matching cached banner is
        // still marked and is not tried again until the next clear.
        if (event.bonusBannerId in seenContentIds) return
        seenContentIds += event.bonusBannerId

        val bonusBanner = cachedDealsBonusBanners
            ?.firstOrNull { bonusBanner -> bonusBanner.id == event.bonusBannerId }
            ?: return

        // A banner without a channel code is logged with an empty channel code.
        activityRepository.logAdImpression(
            id = bonusBanner.id,
            channelCode = bonusBanner.channelCode ?: "",
            placementCode = AdvertisementApiResponse.PlacementCode.BonusBanner.serialName,
        )
    }

    /**
     * Logs the ad click, then pushes the banner's click-through route. A banner missing from the
     * cache is ignored. A banner with no route throws InvalidLinkException after its click has
     * already been logged, and the exception propagates out of the handler.
     */
    private suspend fun onBonusBannerPressed(
        event: DealsEvent.BonusBannerPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        val bonusBanner = cachedDealsBonusBanners
            ?.firstOrNull { bonusBanner -> bonusBanner.id == event.bonusBannerId }
            ?: return
        activityRepository.logAdClick(
            id = bonusBanner.id,
            channelCode = bonusBanner.channelCode ?: "",
            placementCode = AdvertisementApiResponse.PlacementCode.BonusBanner.serialName,
        )
        val bonusBannerRoute = bonusBanner.clickThroughRoute ?: throw InvalidLinkException("Link is broken")
        navigation.push(bonusBannerRoute)
            .let(DealsEffect::Navigation)
            .let(emitter.effect)
    }

    /**
     * Uses the same cachedSeenContentIds list as rewards and bonus banners, so an id recorded by
     * any of them is skipped here. For example, once banner 42 is seen, deal offer 42 logs no
     * impression until the list is cleared.
     */
    private suspend fun onDealComesIntoView(
        event: DealsEvent.DealComesIntoView,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // Offers that are already seen, aren't logged the second time if the session isn't reloaded
        val offerId = event.offerKey.offerId
        if (offerId in cachedSeenContentIds) return
        cachedSeenContentIds.add(offerId)
        activityRepository.logOfferImpression(offerId, ActivityOfferType.Deal)
    }

    /**
     * Logs the offer click, then a Firebase event that depends on stacking: a single deal sends
     * select_offer with 0, and a stacked deal sends select_content with 1. Navigation follows the
     * same split, opening details by offer key for a single deal and the stacked list by offer id
     * otherwise.
     */
    private suspend fun onDealPressed(
        event: DealsEvent.DealPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        activityRepository.logOfferClick(event.dealsListItem.offerKey.offerId, ActivityOfferType.Deal)

        if (!event.dealsListItem.isStacked) {
            firebaseAnalytics.logEvent("select_offer", DealAnalyticsLogger(event, 0))
        } else {
            firebaseAnalytics.logEvent("select_content", DealAnalyticsLogger(event, 1))
        }

        // The when yields the navigation result from either branch, so exactly one Navigation
        // effect is emitted in both cases.
        when (event.dealsListItem.isStacked) {
            false -> Route.DealsDetails.Params(offerKey = event.dealsListItem.offerKey)
                .let { navigation.push(Route.DealsDetails, params = it) }

            true -> Route.DealsStackedList.Params(offerId = event.dealsListItem.offerKey.offerId)
                .let { navigation.push(Route.DealsStackedList, params = it) }
        }.let(DealsEffect::Navigation).let(emitter.effect)
    }

    /**
     * Updates the filter selection locally and rebuilds only the deals section and footer of the
     * current Deals state, without reloading anything. Analytics are sent only when a filter is
     * turned on and its id exists in the collection.
     */
    private fun onFilterPressed(
        event: DealsEvent.FilterPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        if (event.isEnabled) {
            cachedFilterCollection
                .filters
                .firstOrNull { filter -> filter.id == event.id }
                ?.let { filter ->
                    firebaseAnalytics.logEvent("select_content", DealsFilterAnalyticsLogger(filter, 1))
                }
        }

        // The result is not reassigned, so the update is kept by the collection object itself.
        // buildStateFromCache and later filter presses therefore see the new selection.
        cachedFilterCollection.applyFilterUpdate(
            filterId = event.id,
            isEnabled = event.isEnabled,
        )

        // Runs the cached deals through the same main-list builder as buildStateFromCache, then
        // through the updated filters. A missing cache yields an empty list.
        val contentFilteredDeals = cachedDealsList
            ?.let(dealsListBuilder::buildMainDealsListContent)
            ?.let(cachedFilterCollection::filterOffers)
            ?: emptyList()

        // There are three outcomes. If deals exist but none match, the no-matching-filter header
        // is used. If deals exist and some match, the title is empty. If there is no cache or no
        // deals, the plain empty header is used. For example, 5 cached deals filtered down to 0
        // pick the no-match text.
        val noMatchingDealsMessage = if (cachedDealsList?.isNotEmpty() == true && contentFilteredDeals.isEmpty()) {
            remoteStringRepository.translate(PhraseKeys.DEAL_LIST_EMPTY_DEAL_NO_MATCHING_FILTER_HEADER)
        } else if (cachedDealsList?.isNotEmpty() == true) {
            ""
        } else {
            remoteStringRepository.translate(PhraseKeys.DEAL_LIST_EMPTY_DEAL_HEADER)
        }

        // The state is checked only after the filter update, so a call outside the Deals state
        // still changes the collection before error throws.
        val stateDeals = (state.value as? DealsState.Deals)
            ?: error("onFilter can only be emitted from Deals state")
        val dealsContent = DealsState.Deals.DealsContent(
            deals = contentFilteredDeals,
            filters = cachedFilterCollection.filters,
            noDealsTitle = noMatchingDealsMessage,
        )
        // The footer is recomputed because createFooter returns null when the new content's
        // displayNoDealsAvailable is set.
        emitter.state(
            stateDeals.copy(
                deals = dealsContent,
                footer = dealsContent.createFooter(),
            ),
        )
    }

    /**
     * Pushes the tutorial as a regular screen; onLearnMore opens the same route as a modal after
     * logging analytics.
     */
    private suspend fun onInfoBoxPressed(
        event: DealsEvent.InfoBoxPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        navigation
            .push(Route.DealsTutorial)
            .let(DealsEffect::Navigation)
            .let(emitter.effect)
    }

    private suspend fun onLearnMore(
        event: DealsEvent.LearnMore,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.LEARN_MORE)
        }
        navigation
            .pushAsModal(Route.DealsTutorial)
            .let(DealsEffect::Navigation)
            .let(emitter.effect)
    }

    /**
     * Opens the login tutorial full screen, with both redirect routes built from the deals route
     * and the params stored by the last ViewAppeared. Since params is lateinit, this requires an
     * earlier ViewAppeared.
     */
    private suspend fun onLogin(event: DealsEvent.Login, emitter: Emitter<DealsState, DealsEffect>) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SIGN_IN)
        }
        val currentDeals = Route.Deals
        navigation.pushAsModal(
            destination = Route.RegistrationLoginTutorial,
            params = Route.RegistrationLoginTutorial.Params(
                redirectOnFailedRoute = navigation.buildKmmRoute(currentDeals, params),
                redirectOnSuccessRoute = navigation.buildKmmRoute(currentDeals, params),
            ),
            modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal,
        ).let(DealsEffect::Navigation).let(emitter.effect)
    }

    /**
     * Same modal scan-view navigation as onLoyaltyNavigationBarCollectPressed.
     */
    private suspend fun onLoyaltyCardPressed(
        event: DealsEvent.LoyaltyCardPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        navigation.pushAsModal(Route.DealsScanView).let(DealsEffect::Navigation).let(emitter.effect)
    }

    /**
     * Restarts the loyalty code load only when the card type resolves to LoyaltyCode. It shows a
     * Loading code at once, cancels any running collector so the older flow stops feeding updates,
     * and launches a fresh one in viewModelScope.
     */
    private suspend fun onLoyaltyCodeRefetchPressed(
        event: DealsEvent.LoyaltyCodeRefetchPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        if (resolveCardType() != DealsCardType.LoyaltyCode) return
        cachedLoyaltyCode = DealsLoyaltyCodeImpl(
            scanCode = null,
            scanCodeText = null,
            scanCodeAccessibilityText = null,
            state = DealsLoyaltyCode.State.Loading,
        )
        // The Loading state is emitted before the new job starts, so the view shows it until the
        // first LoyaltyCodeUpdate replaces cachedLoyaltyCode.
        emitter.state(buildStateFromCache())
        cachedLoyaltyScanCodeJob?.cancel()
        cachedLoyaltyScanCodeJob = viewModelScope.launch { loadLoyaltyScanCode() }
    }

    /**
     * Turns each result from the loader into cached content. A code yields formatted display text,
     * a translated accessibility text and state Code; null yields no texts and state Error. The
     * whole state is then rebuilt from cache.
     */
    private suspend fun onLoyaltyCodeUpdate(
        event: DealsEvent.LoyaltyCodeUpdate,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        cachedLoyaltyCode = DealsLoyaltyCodeImpl(
            scanCode = event.code,
            scanCodeText = event.code?.let(scanCodeFormatter::formatScanCode),
            scanCodeAccessibilityText = event.code?.let { code ->
                code
                    .let(scanCodeFormatter::formatAccessibilityCode)
                    .let {
                        // The accessibility text fills the phrase's "code" placeholder with the
                        // accessibility-formatted code, not the display format.
                        remoteStringRepository.translate(
                            key = PhraseKeys.DEAL_LIST_LOYALTY_CODE_ACCESSIBILITY,
                            values = mapOf("code" to it),
                        )
                    }
            },
            state = if (event.code == null) DealsLoyaltyCode.State.Error else DealsLoyaltyCode.State.Code,
        )
        emitter.state(buildStateFromCache())
    }

    private suspend fun onLoyaltyNavigationBarCollectPressed(
        event: DealsEvent.LoyaltyNavigationBarCollectPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        navigation.pushAsModal(Route.DealsScanView).let(DealsEffect::Navigation).let(emitter.effect)
    }

    private suspend fun onLoyaltyNavigationBarPointsPressed(
        event: DealsEvent.LoyaltyNavigationBarPointsPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        navigation
            .push(Route.DealsMyPoints)
            .let(DealsEffect::Navigation)
            .let(emitter.effect)
    }

    /**
     * Logs the banner view once for the view model's lifetime. Unlike cachedSeenContentIds, this
     * flag is never reset by onViewAppeared, so returning to the screen logs nothing more.
     */
    private fun onPointsWarningBannerComesIntoView(
        event: DealsEvent.PointsWarningBannerComesIntoView,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        if (seenPointsWarningBanner) return
        seenPointsWarningBanner = true

        firebaseAnalytics.logEvent("view_content") {
            // The content id is the banner's analyticsString, which buildStateFromCache fills from
            // the points content's analytics id.
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(event.banner.analyticsString))
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BANNER)
        }
    }

    /**
     * Does not load anything itself. It clears the repository's deals cache and emits a
     * ViewAppeared carrying the stored params serialized back into their route form, so the full
     * load is reused. It needs params from an earlier ViewAppeared.
     */
    private fun onPullToRefresh(
        event: DealsEvent.PullToRefresh,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        dealsRepository.clearDealsCache()
        emit(
            DealsEvent.ViewAppeared(
                params = navigation.serializeRouteParams(
                    route = Route.Deals,
                    params = params,
                ),
            ),
        )
    }

    /**
     * Does nothing unless the current state is Deals with a snackbar that has an offer key. It
     * then logs the press and opens redemption details for that offer as a modal. The key belongs
     * to the soonest-expiring redemption picked in buildStateFromCache.
     */
    private suspend fun onRedeemSnackbarPressed(
        event: DealsEvent.RedeemSnackbarPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        val stateDeals = state.value as? DealsState.Deals ?: return
        val redeemSnackbar = stateDeals.redeemSnackbar ?: return
        val offerKey = redeemSnackbar.offerKey ?: return

        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SNACKBAR)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS)
        }

        navigation.pushAsModal(
            destination = Route.DealsRedemptionDetails,
            params = Route.DealsRedemptionDetails.Params(offerKey = offerKey),
        ).let(DealsEffect::Navigation).let(emitter.effect)
    }

    /**
     * Emitted by the snackbar's timer callback when the shown redemption times out. It clears the
     * repository cache, reloads deals and carousel rewards, and rebuilds, while filters, banners
     * and the action card stay as cached.
     */
    private suspend fun onRedemptionSnackBarItemTimedOut(
        event: DealsEvent.RedemptionSnackBarItemTimedOut,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // Refresh the deals list
        dealsRepository.clearDealsCache()
        cachedDealsList = dealsRepository.getDealsList()
        // Rewards are reloaded here regardless of loyalty consent, whereas onViewAppeared loads
        // them only when consent allows.
        cachedRewards = loadCarouselRewards()

        // Emit the refreshed state
        emitter.state(buildStateFromCache())
    }

    /**
     * Same once-per-load impression logging as deals, sharing the same id list, but under the
     * Reward offer type.
     */
    private suspend fun onRewardComesIntoView(
        event: DealsEvent.RewardComesIntoView,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // Offers that are already seen, aren't logged the second time if the session isn't reloaded
        val offerId = event.offerKey.offerId
        if (offerId in cachedSeenContentIds) return
        cachedSeenContentIds.add(offerId)
        activityRepository.logOfferImpression(offerId, ActivityOfferType.Reward)
    }

    /**
     * Logs the click with the repository and a select_offer event carrying the id, title and
     * reward type, then opens the same details route that single deals use.
     */
    private suspend fun onRewardPressed(
        event: DealsEvent.RewardPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        activityRepository.logOfferClick(event.dealsRewardItem.offerKey.offerId, ActivityOfferType.Reward)

        firebaseAnalytics.logEvent("select_offer") {
            param(AnalyticsParameters.OfferId, event.dealsRewardItem.offerKey.offerId.toString())
            param(AnalyticsParameters.OfferName, event.dealsRewardItem.title)
            param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.REWARD)
        }
        Route.DealsDetails.Params(offerKey = event.dealsRewardItem.offerKey).let {
            navigation.push(Route.DealsDetails, params = it)
        }.let(DealsEffect::Navigation).let(emitter.effect)
    }

    private suspend fun onRewardsViewAllPressed(
        event: DealsEvent.RewardsViewAllPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        navigation
            .push(Route.DealsRewardsList)
            .let(DealsEffect::Navigation)
            .let(emitter.effect)
    }

    /**
     * Logs the press and opens the full rewards list, the same destination as
     * RewardsViewAllPressed.
     */
    private suspend fun onUnburnedRewardsBannerPressed(
        event: DealsEvent.UnburnedRewardsBannerPressed,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        firebaseAnalytics.logEvent("select_content") {
            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.GO_TO_UNUSED_REWARDS)
        }
        navigation.push(Route.DealsRewardsList).let(DealsEffect::Navigation).let(emitter.effect)
    }

    /**
     * Main load. It stores the route params, handles one-time route dispatches, fills every cache
     * from the repositories, starts the loyalty code job when needed and emits the built Deals
     * state. Without loyalty consent it emits right after loading and returns, skipping the
     * loyalty code job, the snackbar check and the kochavaAnalytics event.
     */
    private suspend fun onViewAppeared(
        event: DealsEvent.ViewAppeared,
        emitter: Emitter<DealsState, DealsEffect>,
    ) {
        // The params arrive serialized in the event and are deserialized into typed route params;
        // onLogin and onPullToRefresh reuse this field later.
        params = event.params.let { params ->
            navigation.deserializeRouteParams<Route.Deals.Params>(
                route = Route.Deals,
                params = params,
            )
        }
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.Deals, params))

        // A pending one-time dispatch to the global campaign opens full screen as a modal, and a
        // pending deals-details dispatch is pushed, so both effects can be emitted in one pass.
        // Only the details dispatch is cleared afterwards.
        navigation
            .checkForOneTimeRouteDispatch(RouteName.Deals, RouteName.GlobalCampaign)
            ?.let { navigation.pushAsModal(it, NavigationEvent.PushAsModal.ModalType.FullScreenModal) }
            ?.let(DealsEffect::Navigation)
            ?.let(emitter.effect)
        navigation.checkForOneTimeRouteDispatch(RouteName.Deals, RouteName.DealsDetails)
            ?.let { navigation.push(it) }
            ?.let(DealsEffect::Navigation)
            ?.let(emitter.effect)
        navigation.clearOneTimeRouteDispatch(RouteName.DealsDetails)

        // Loading is shown only when the repository has no content cache, so a reappearance with
        // cached deals keeps the previous state on screen until the new one is emitted.
        if (!dealsRepository.hasDealsContentCache()) emitter.state(DealsState.Loading())
        cachedDealsList = dealsRepository.getDealsList()

        // Without consent, rewards keep their previous value, which is null on the first load;
        // buildStateFromCache reads them only when consent is allowed.
        if (consentState.isLoyaltyContentAllowed()) {
            cachedRewards = loadCarouselRewards()
        }

        // Filters that DealsFilter.from cannot map are dropped. Active and Points filters are
        // always kept; any other filter survives only if some loaded deal's contentTags contains
        // its id.
        cachedFilterCollection = dealsRepository.loyaltyDealsFilters
            .mapNotNull(DealsFilter.Companion::from)
            .filter { filter ->
                filter.type == DealsFilter.Type.Active ||
                    filter.type == DealsFilter.Type.Points ||
                    (cachedDealsList ?: emptyList()).any { it.contentTags.contains(filter.id) }
            }
            .let { filters ->
                if (!::cachedFilterCollection.isInitialized) {
                    // On the first load, builds a new collection and preselects params.filterid
                    // when the route carried one.
                    return@let DealsFilterCollection(filters, params.filterid)
                }

                // Later loads keep the existing collection, and with it the user's selection,
                // unless it no longer matches the new filter set or the route asks for a specific
                // filter.
                if (!cachedFilterCollection.hasMatchingFilters(filters) || params.filterid != null) {
                    return@let DealsFilterCollection(filters, params.filterid)
                }

                cachedFilterCollection
            }

        // A null response from the repository leaves the banner cache null, so no bonus banner
        // section is built.
        cachedDealsBonusBanners = advertisementRepository
            .getBonusBanners()
            ?.map { bonusBannersApiResponse ->
                DealsBonusBanner.from(
                    bonusBanner = bonusBannersApiResponse,
                    imageUrlBuilder = imageUrlBuilder,
                    remoteStringRepository = remoteStringRepository,
                    dealsRepository = dealsRepository,
                )
            }

        // Only the first deals action card is kept, even when the builder returns several.
        cachedActionCard = actionCardBuilder
            .getDealsActionCards()
            .firstOrNull()
        // Clearing the list here lets impressions be logged again after each appearance or
        // refresh.
        cachedSeenContentIds.clear()

        if (!consentState.isLoyaltyContentAllowed()) {
            // Emit the deals data immediately
            emitter.state(buildStateFromCache())
            // Navigation is told the screen's data is loaded on both exit paths, each time after
            // the state has been emitted.
            navigation.onScreenDataLoaded(Route.Deals)
            return
        }

        // Consent is already known to be allowed here. Only LoyaltyCode starts work: the code is
        // set to Loading and a new collector job replaces any previous one, as in
        // onLoyaltyCodeRefetchPressed. The job's results arrive later as LoyaltyCodeUpdate events.
        when (resolveCardType()) {
            DealsCardType.LoyaltyCode -> {
                cachedLoyaltyCode = DealsLoyaltyCodeImpl(
                    scanCode = null,
                    scanCodeText = null,
                    scanCodeAccessibilityText = null,
                    state = DealsLoyaltyCode.State.Loading,
                )
                cachedLoyaltyScanCodeJob?.cancel()
                cachedLoyaltyScanCodeJob = viewModelScope.launch { loadLoyaltyScanCode() }
            }

            DealsCardType.Login,
            DealsCardType.None,
            DealsCardType.AcceptLoyalty,
            -> Unit
        }

        val stateDeals = buildStateFromCache()
        if (stateDeals.redeemSnackbar != null && !seenRedemptionSnackbar) {
            seenRedemptionSnackbar = true
            firebaseAnalytics.logEvent("view_content") {
                param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SNACKBAR)
                param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS)
            }
        }
        // The state is emitted before onScreenDataLoaded and the kochavaAnalytics event, so both
        // follow a visible Deals state.
        emitter.state(stateDeals)
        navigation.onScreenDataLoaded(Route.Deals)
        kochavaAnalytics.logEvent("OfferMain", emptyMap())
    }

    /**
     * Assembles the whole Deals state from the caches plus live repository reads: login, loyalty
     * type, points, redemptions and purchased rewards. Each section is null when its conditions
     * fail. The method has side effects: it logs a view_content event for the unburned rewards
     * banner on every run where one shows, and it logs the snackbar view once, setting
     * seenRedemptionSnackbar. It needs cachedFilterCollection initialised, and cachedRewards
     * non-null when consent is allowed and the loyalty type is Point.
     */
    private suspend fun buildStateFromCache(): DealsState.Deals {
        val loggedIn = authenticationRepository.isUserLoggedIn()
        val loyaltyType = dealsRepository.loyaltyType
        val hasPointsWarningBanner = loggedIn && dealsRepository.shouldShowExpiringPoints()
        val isLoyaltyContentAllowed = consentState.isLoyaltyContentAllowed()
        val cardType = resolveCardType()

        // Bonus banners appear only with loyalty consent and a loaded banner list.
        val bonusBannersContent = when {
            isLoyaltyContentAllowed -> cachedDealsBonusBanners?.let { bonusBanners ->
                DealsState.Deals.BonusBannersContent(dealsBonusBanners = bonusBanners)
            }

            else -> null
        }

        // The no-deals title here depends on the unfiltered main list. Filters that match nothing
        // therefore leave it empty, whereas onFilterPressed shows the no-match header in that
        // case.
        val mainDeals = dealsListBuilder.buildMainDealsListContent(cachedDealsList ?: emptyList())
        val dealsContent = mainDeals
            .let(cachedFilterCollection::filterOffers)
            .run {
                DealsState.Deals.DealsContent(
                    deals = this,
                    filters = cachedFilterCollection.filters,
                    noDealsTitle = when {
                        mainDeals.isEmpty() -> remoteStringRepository.translate(
                            PhraseKeys.DEAL_LIST_EMPTY_DEAL_HEADER,
                        )

                        else -> ""
                    },
                )
            }

        // requireNotNull throws if rewards were never loaded. onViewAppeared loads them under the
        // same consent check before building, so this section depends on that order.
        val pointRewardContent = when {
            isLoyaltyContentAllowed && loyaltyType == DealsLoyaltyType.Point -> {
                val activeLoyaltyPoints = dealsRepository.getActiveLoyaltyPoints()
                DealsPointRewardContent.from(
                    pointsBalance = activeLoyaltyPoints,
                    rewards = requireNotNull(cachedRewards),
                    imageUrlBuilder = imageUrlBuilder,
                    remoteStringRepository = remoteStringRepository,
                    authenticationRepository = authenticationRepository,
                    deviceInfo = deviceInfo,
                )
            }

            else -> null
        }

        // The login card shows only for logged-out users, whose card type is Login. Its text and
        // image use the loyalty variant only for Point loyalty; None and Punch share the plain
        // variant.
        val loginCardContent = when (cardType) {
            DealsCardType.Login -> {
                when (loyaltyType) {
                    DealsLoyaltyType.None,
                    DealsLoyaltyType.Punch,
                    -> {
                        DealsState.Deals.LoginCardContent(
                            title = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_HEADER),
                            description = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_BODY),
                            imageType = DealsState.Deals.LoginCardContent.ImageType.NoneLoyalty,
                        )
                    }

                    DealsLoyaltyType.Point -> {
                        DealsState.Deals.LoginCardContent(
                            title = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_LOYALTY_HEADER),
                            description = remoteStringRepository.translate(PhraseKeys.ACTION_CARD_LOGIN_LOYALTY_BODY),
                            imageType = DealsState.Deals.LoginCardContent.ImageType.Loyalty,
                        )
                    }
                }
            }

            DealsCardType.LoyaltyCode, DealsCardType.None, DealsCardType.AcceptLoyalty -> null
        }

        // The loyalty code card shows only when the card type is LoyaltyCode and some code object
        // is cached, even one still in Loading.
        val loyaltyCodeContent = when (cardType) {
            DealsCardType.LoyaltyCode -> {
                cachedLoyaltyCode
                    ?.let(DealsState.Deals::LoyaltyCodeCardContent)
            }

            DealsCardType.Login, DealsCardType.None, DealsCardType.AcceptLoyalty -> null
        }

        // The warning banner requires login, the repository's expiring-points flag and consent.
        // The phrase is translated with replacement values only when there are some; a null or
        // empty map falls back to the plain translation.
        val pointsWarningBanner = when {
            hasPointsWarningBanner && isLoyaltyContentAllowed -> {
                dealsRepository.getPointsActionCardAndBannerContent()
            }

            else -> null
        }?.let { actionCardContent ->
            val (phraseKey, replaceData) = actionCardContent.translationStringPair

            val bannerText = when {
                replaceData?.isNotEmpty() == true -> {
                    remoteStringRepository.translate(phraseKey, replaceData)
                }

                else -> remoteStringRepository.translate(phraseKey)
            }

            DealsState.Deals.PointsWarningBanner(
                pointsWarning = Banner.from(
                    text = bannerText,
                    type = Banner.BannerType.NOTE,
                    remoteStringRepository = remoteStringRepository,
                ),
                analyticsString = actionCardContent.analyticsId.value,
            )
        }

        // Uses the first already-purchased reward's image for the banner and logs view_content on
        // every rebuild while such rewards exist, not only once.
        val unburnedRewardsBanner = dealsRepository.getAlreadyPurchasedRewards().orEmpty()
            .let { alreadyPurchasedRewards ->
                when {
                    alreadyPurchasedRewards.isEmpty() -> null
                    else -> {
                        firebaseAnalytics.logEvent("view_content") {
                            param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.BUTTON)
                            param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.GO_TO_UNUSED_REWARDS)
                        }
                        alreadyPurchasedRewards.first().image
                            .let { imageId ->
                                imageUrlBuilder.constructImageUrl(imageId)
                            }
                            .let { imageUrl ->
                                DealsState.Deals.UnburnedRewardsBanner(imageUrl)
                            }
                    }
                }
            }

        // The initial points banner needs a value from the repository, login and consent; the
        // value fills the phrase's "points" placeholder.
        val initialPointsBanner = when (
            val initialPoints = dealsRepository.getInitialPoints()
                ?.takeIf { authenticationRepository.isUserLoggedIn() && isLoyaltyContentAllowed }
        ) {
            null -> null
            else -> DealsState.Deals.InitialPointsBanner(
                message = remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_LIST_LOYALTY_POINT_FIRST_TIME_SCAN_HEADER,
                    values = mapOf("points" to initialPoints),
                ),
            )
        }

        // The info box needs login, a loyalty type other than None, and consent.
        val loyaltyInfoBoxContent = when (loggedIn && loyaltyType != DealsLoyaltyType.None && isLoyaltyContentAllowed) {
            true -> {
                DealsState.Deals.LoyaltyInfoBox(
                    title = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_LOYALTY_INFO_BOX_LOYALTY_HEADER),
                    imageDescription = remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL),
                )
            }

            false -> null
        }

        // Of the redeemed but not yet burnt deals, only those the timer builder accepts count.
        // They are sorted by expiry with missing times last, so the first is the soonest to
        // expire. For example, expiries t=5, none and t=1 order as t=1, t=5, none, and the
        // snackbar shows a count of 3 and the t=1 offer.
        val redeemSnackBar = dealsRepository.getRedeemedNotBurntDeals()
            // filter deals we want to show in snackbar
            .filter(redemptionTimerContentBuilder::shouldBeShownInSnackbar)
            // sort by expiry time, missing values last
            .sortedWith(compareBy(nullsLast()) { dealsRedeemedOffer -> dealsRedeemedOffer.redemptionExpirationTime })
            // return null if the list is empty
            .ifEmpty { null }
            // build the snackbar from the first element of the list
            ?.let { requests ->
                val oldestExpiringRequest = requests.firstOrNull() ?: return@let null

                if (!seenRedemptionSnackbar) {
                    seenRedemptionSnackbar = true
                    firebaseAnalytics.logEvent("view_content") {
                        param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.SNACKBAR)
                        param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS)
                    }
                }

                // expirationTime is captured by both lambdas, so the timer keeps following this
                // offer until the state is rebuilt. With no expiry, the callback never emits and
                // getRedemptionTimerContent returns null.
                val expirationTime = oldestExpiringRequest.redemptionExpirationTime
                DealsState.Deals.RedeemSnackbar(
                    activeRedemptionsCount = requests.size,
                    offerKey = oldestExpiringRequest.offerKey,
                    thumbnailImageUrl = imageUrlBuilder.constructImageUrl(oldestExpiringRequest.image),
                    // The screen emits RedeemSnackbarPressed itself; a timed-out timer reloads the list.
                    onRedemptionTimerContentRequested = {
                        if (expirationTime != null && redemptionTimerContentBuilder.getRedemptionExpirationContent(expirationTime).expirationType == TimerExpirationType.TimedOut) {
                            emit(DealsEvent.RedemptionSnackBarItemTimedOut)
                        }
                    },
                    getRedemptionTimerContent = { expirationTime?.let(redemptionTimerContentBuilder::getRedemptionExpirationContent) },
                )
            }

        val footer = dealsContent.createFooter()

        val hideMyPointsButton = dealsRepository.hideMyPointsButton

        // The action card is shown only to logged-in users, but it stays cached for logged-out
        // ones.
        val actionCardsContent = when (authenticationRepository.isUserLoggedIn()) {
            true -> cachedActionCard
            false -> null
        }

        // showMyMLogo depends only on the loyalty type, not on login or consent.
        return DealsState.Deals(
            deals = dealsContent,
            bonusBanners = bonusBannersContent,
            pointReward = pointRewardContent,
            pointsWarningBanner = pointsWarningBanner,
            unburnedRewardsBanner = unburnedRewardsBanner,
            loginCardContent = loginCardContent,
            loyaltyCodeCardContent = loyaltyCodeContent,
            actionCard = actionCardsContent,
            initialPointsBanner = initialPointsBanner,
            redeemSnackbar = redeemSnackBar,
            loyaltyInfoBox = loyaltyInfoBoxContent,
            showMyMLogo = dealsRepository.loyaltyType != DealsLoyaltyType.None,
            footer = footer,
            hideMyPointsButton = hideMyPointsButton,
        )
    }

    /**
     * Returns no footer when the content shows the no-deals view. Otherwise logged-in and
     * logged-out users get different header and body phrases, with the same refresh accessibility
     * text.
     */
    private fun DealsState.Deals.DealsContent.createFooter(): DealsState.Deals.Footer? = when {
        displayNoDealsAvailable -> null

        authenticationRepository.isUserLoggedIn() -> {
            DealsState.Deals.Footer(
                title = remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_LIST_DEAL_FOOTER_HEADER,
                ),
                description = remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_LIST_DEAL_FOOTER_BODY,
                ),
                refreshButtonAccessibilityString = remoteStringRepository.translate(
                    key = PhraseKeys.SHARED_ACCESSIBILITY_PUSH_TO_REFRESH,
                ),
            )
        }

        else -> {
            DealsState.Deals.Footer(
                title = remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_LIST_DEAL_FOOTER_NOT_LOGGED_IN_HEADER,
                ),
                description = remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_LIST_DEAL_FOOTER_NOT_LOGGED_IN_BODY,
                ),
                refreshButtonAccessibilityString = remoteStringRepository.translate(
                    key = PhraseKeys.SHARED_ACCESSIBILITY_PUSH_TO_REFRESH,
                ),
            )
        }
    }

    /**
     * Picks the top card: Login for logged-out users; LoyaltyCode for logged-in users with a
     * loyalty type other than None and with consent; None otherwise. AcceptLoyalty is not returned
     * here.
     */
    private fun resolveCardType(): DealsCardType = when {
        authenticationRepository.isUserLoggedIn() -> {
            when {
                dealsRepository.loyaltyType != DealsLoyaltyType.None -> {
                    when {
                        consentState.isLoyaltyContentAllowed() -> DealsCardType.LoyaltyCode
                        else -> DealsCardType.None
                    }
                }

                else -> DealsCardType.None
            }
        }

        else -> DealsCardType.Login
    }

    /**
     * Each code of the refreshable flow reaches the view model as a LoyaltyCodeUpdate; a failing or
     * missing flow as an update without a code (as the compiled LoadLoyaltyCodeLambda and
     * DealsLoyaltyCodeCollector do).
     */
    private suspend fun loadLoyaltyScanCode() {
        // A null flow from the repository sends a single null-code update, which
        // onLoyaltyCodeUpdate turns into the Error state.
        val codes = dealsRepository.getRefreshableLoyaltyScanCode() ?: return emit(DealsEvent.LoyaltyCodeUpdate(null))
        // catch handles upstream failures by sending a null update, after which the flow
        // completes. A failed flow therefore delivers no more codes until a refetch or
        // reappearance launches a new job.
        codes.catch { emit(DealsEvent.LoyaltyCodeUpdate(null)) }
            .collect { emit(DealsEvent.LoyaltyCodeUpdate(it)) }
    }

    /**
     * A missing reward list counts as empty, and the partitioned order is cut to
     * POINTS_MARKET_CAROUSEL_REWARD_LIMIT.
     */
    internal suspend fun loadCarouselRewards(): List<DealsListItem.Reward> = dealsRepository.getRewardList().orEmpty()
        .partitionRewards()
        .take(POINTS_MARKET_CAROUSEL_REWARD_LIMIT)

    /**
     * Sorts [DealsListItem.Reward] list following these rules:
     * 1- All of the **ActivatedRestaurant** and **ActivatedMop** rewards at the beginning of the list.
     * 2- Then **affordable** rewards whose status is neither [DealsOfferStatus.NotInTimeWindow] nor [DealsOfferStatus.NotInDayWindow].
     * 3- Then **too expensive** rewards whose status is neither of those.
     * 4- Finally, all remaining rewards at the end of the list.
     */
    internal suspend fun List<DealsListItem.Reward>.partitionRewards(): List<DealsListItem.Reward> {
        // List of statuses to inspect
        val statuses = listOf(
            DealsOfferStatus.ActivatedRestaurant,
            DealsOfferStatus.ActivatedMop,
        )

        // Rewards with these statuses are kept out of the second and third groups and land only in
        // the trailing remainder.
        val inactiveStatuses = listOf(
            DealsOfferStatus.NotInDayWindow,
            DealsOfferStatus.NotInTimeWindow,
        )

        // Points are read once and used for both affordability groups.
        val activeLoyaltyPoints = dealsRepository.getActiveLoyaltyPoints()
        // Rewards in Activate.. statuses
        val firstList = filter { statuses.contains(it.status) }

        // Rewards that are not *too expensive* and not in *NotInTimeWindow* or *NotInDayWindow*
        val secondList = filter { reward ->
            reward.isTooExpensive(activeLoyaltyPoints).not() && inactiveStatuses.contains(reward.status).not()
        }

        // Rewards that are *too expensive* for the user and not in *NotInTimeWindow* or *NotInDayWindow*
        val thirdList = filter { reward ->
            reward.isTooExpensive(activeLoyaltyPoints) && inactiveStatuses.contains(reward.status).not()
        }

        // Appending the whole list and calling distinct keeps each reward at its first placement
        // and adds the rest in their original order. For example, with A ActivatedMop and
        // affordable, B too expensive, C NotInTimeWindow and D affordable, the concatenation A, A,
        // D, B, A, B, C, D becomes A, D, B, C.
        return (firstList + secondList + thirdList + this).distinct()
    }
}
