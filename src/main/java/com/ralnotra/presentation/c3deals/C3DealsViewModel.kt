/*
 * Drives a two-tab deals and rewards screen. Each view event goes to a handler registered in init,
 * which updates private fields, logs analytics, emits a navigation effect or starts loading again.
 * Loading checks the cache first: for the selected tab, loadCurrentSegment shows cached deals or
 * rewards if it has them. Otherwise it emits Loading and launches one fetch job per tab; the job
 * stores the result and calls the method again so it takes the cached path. The build methods turn
 * cached data, the selected filter and the show-all flag into a DealsLoaded or RewardsLoaded
 * state. They re-emit only while a state of the same kind is showing.
 */
package com.ralnotra.presentation.c3deals

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3deals.models.C3DealsFilter
import com.ralnotra.presentation.c3deals.models.C3DealsFilterVariant
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsNoContentActionType
import com.ralnotra.presentation.c3deals.models.C3DealsOfferFilters
import com.ralnotra.presentation.c3deals.models.C3DealsRestaurant
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3deals.models.C3DealsSegment
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentControl
import com.ralnotra.presentation.c3deals.models.C3DealsSegmentData
import com.ralnotra.presentation.c3deals.models.C3RewardsOrEmpty
import com.ralnotra.presentation.c3deals.models.toFilterType
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.navigation.utils.toAnalyticsName
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.generated.ComponentType
import com.ralnotra.repository.analytics.generated.ComponentVariation
import com.ralnotra.repository.analytics.generated.OrderStatus
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3deals.models.C3DealOffer
import com.ralnotra.repository.c3deals.models.C3DealOfferFilter
import com.ralnotra.repository.c3deals.models.C3OfferAvailability
import com.ralnotra.repository.c3deals.models.C3RewardsResult
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps per-screen working data in private fields rather than in the emitted state. The default
 * initial state is Loading with no segment control, so the view shows loading until the first
 * ViewAppeared starts a load.
 */
class C3DealsViewModel(
    private val dealsRepository: C3DealsRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val pointsStateHolder: C3PointsStateHolder,
    private val navigation: Navigation,
    private val noContentMessageBuilder: C3DealsNoContentMessageBuilder,
    private val dealsListBuilder: C3DealsListBuilder,
    private val analyticsRepository: AnalyticsRepository,
    private val restaurantRepository: C3RestaurantRepository,
    initialState: C3DealsState = C3DealsState.Loading(null),
    errorHandler: RevolverErrorHandler<C3DealsState, C3DealsEffect, Throwable>
) : RevolverViewModel<C3DealsEvent, C3DealsState, C3DealsEffect>(initialState) {

    /**
     * Holds the params from the last ViewAppeared, which a tab switch or refresh replays when it
     * re-emits ViewAppeared. It stays empty until the first ViewAppeared arrives.
     */
    private var routeParams: String = ""
    /**
     * Starts on the Deals tab. The selected segment decides which cache, which fetch job and which
     * analytics screen name the other methods use.
     */
    private var segmentControl: C3DealsSegmentControl =
        C3DealsSegmentControl.buildWith(C3DealsSegment.OfferType.Deals, remoteStringRepository)
    /**
     * Null until a filter press, the no-content show-all action or a deals build sets it. A deals
     * build turns null into All.
     */
    private var selectedFilter: C3DealsFilterVariant? = null
    /**
     * Deals from the last successful fetch. Null means they are not loaded, so loadCurrentSegment
     * fetches again; Refresh sets it back to null.
     */
    private var cachedDeals: List<C3DealOffer>? = null
    /**
     * Each tab has its own in-flight job, so switching tabs during a load neither cancels that
     * load nor starts a duplicate for the same tab.
     */
    private var dealsJob: Job? = null
    private var rewardsJob: Job? = null

    /**
     * Filter options returned with the deals. They are used to build the filter chips and to
     * choose the no-match message for an empty filtered list.
     */
    private var offers: List<C3DealOfferFilter> = emptyList()
    /**
     * Cached rewards for the Rewards tab, treated the same way as cachedDeals: null means fetch
     * again.
     */
    private var rewardsResult: C3RewardsResult? = null

    // Last built deals segment, reused for its restaurant and for analytics
    private var dealsSegment: C3DealsSegmentData.Deals? = null
    /**
     * Once set to true it stays true for the life of the view model. While it is true, the All
     * filter lists every deal instead of only the first six.
     */
    private var showingAllDeals: Boolean = false

    /**
     * The segment control is passed as a lambda, so the wrapper reads the tab selected when the
     * error happens rather than the one at construction.
     */
    private val errorHandler: C3DealsErrorHandlerWrapper = C3DealsErrorHandlerWrapper(
        { segmentControl },
        noContentMessageBuilder::genericErrorMessage,
        errorHandler
    )

    /**
     * Each event type maps to exactly one handler. The wrapped error handler is registered next to
     * them.
     */
    init {
        addEventHandler<C3DealsEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3DealsEvent.ShowMoreMenu>(::onShowMoreMenu)
        addEventHandler<C3DealsEvent.SegmentControlPressed>(::onSegmentControlPressed)
        addEventHandler<C3DealsEvent.FilterPressed>(::onFilterPressed)
        addEventHandler<C3DealsEvent.ShowAllDealsPressed>(::onShowAllDealsPressed)
        addEventHandler<C3DealsEvent.ShowAllRewardsPressed>(::onShowAllRewardsPressed)
        addEventHandler<C3DealsEvent.DealPressed>(::onDealPressed)
        addEventHandler<C3DealsEvent.RewardPressed>(::onRewardPressed)
        addEventHandler<C3DealsEvent.NoContentMessagePressed>(::onNoContentMessagePressed)
        addEventHandler<C3DealsEvent.SectionTitlePressed>(::onSectionTitlePressed)
        addErrorHandler(this.errorHandler)
    }

    private suspend fun onShowMoreMenu(
        event: C3DealsEvent.ShowMoreMenu,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) = emitter.effect(
        C3DealsEffect.Navigation(navigation.showC3MoreMenu())
    )

    private suspend fun onViewAppeared(
        event: C3DealsEvent.ViewAppeared,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) {
        // Stored before loading, so later re-emitted ViewAppeared events carry the same params.
        routeParams = event.params
        val routeName = Route.C3Deals
        // The screen route is recorded before loading starts, so it is set even when loading ends
        // in an error.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(routeName))
        loadCurrentSegment(emitter)
    }

    private suspend fun onSegmentControlPressed(
        event: C3DealsEvent.SegmentControlPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) {
        // Updated before logging, so the linkName below names the tab just chosen rather than the
        // previous one.
        segmentControl = segmentControl.copy(selectedSegment = event.selectedSegment)
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Tab,
            componentVariation = ComponentVariation.TwoTab,
            orderStatus = OrderStatus.NotStarted,
            screen = analyticsScreenName(),
            screenType = "rewards and deals",
            visibleComponentText = event.selectedSegment.name,
            linkName = when (segmentControl.selectedSegment) {
                C3DealsSegment.OfferType.Deals -> "deals tab"
                C3DealsSegment.OfferType.Rewards -> "rewards tab"
            }
        )
        // Re-enters through the event pipeline instead of calling loadCurrentSegment directly, so
        // the new tab either shows its cache or starts its own fetch.
        emit(C3DealsEvent.ViewAppeared(routeParams))
    }

    private fun onFilterPressed(
        event: C3DealsEvent.FilterPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) {
        // Null unless deals are currently showing. In that case the visible text falls back to an
        // empty string and filtersAvailable to null.
        val currentFilters = (state.value as? C3DealsState.DealsLoaded)?.segment?.filters?.filters
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.XsSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = ANALYTICS_SCREEN_ALL_DEALS,
            screenType = "rewards and deals",
            visibleComponentText = currentFilters?.firstOrNull { it.type == event.filterId }?.name.orEmpty(),
            linkName = "filter: ${event.filterId.filterVariantName()}",
            pageDetails = event.filterId.filterVariantName(),
            filtersAvailable = if (currentFilters != null) currentFilters.serializeFilters() else null
        )
        // emitDealsState rebuilds from cachedDeals and does nothing unless DealsLoaded is the
        // current state. A press while loading only records the filter for the next build.
        selectedFilter = event.filterId
        emitDealsState(emitter)
    }

    private suspend fun onShowAllDealsPressed(
        event: C3DealsEvent.ShowAllDealsPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) {
        analyticsRepository.mParticle.logComponentClick(
            componentType = ComponentType.Button,
            componentVariation = ComponentVariation.LargeSecondary,
            orderStatus = OrderStatus.NotStarted,
            screen = ANALYTICS_SCREEN_ALL_DEALS,
            screenType = "rewards and deals",
            visibleComponentText = remoteStringRepository.translate(PhraseKeys.OFFER_BUTTON_SHOW_ALL_LABEL),
            linkName = "show all",
            pageDetails = selectedFilter?.filterVariantName()
        )
        // The next build drops the six-deal limit for the All filter and hides the show-all
        // button.
        showingAllDeals = true
        emitDealsState(emitter)
    }

    private suspend fun onShowAllRewardsPressed(
        event: C3DealsEvent.ShowAllRewardsPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) = emitter.effect(
        C3DealsEffect.Navigation(
            navigation.push(Route.C3RewardsList)
        )
    )

    private suspend fun onDealPressed(
        event: C3DealsEvent.DealPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) = emitter.effect(
        C3DealsEffect.Navigation(
            navigation.pushAsModal(
                Route.C3DealDetails,
                Route.C3DealDetails.Params(event.dealId, Route.C3DealDetails.OfferType.Deal),
                NavigationEvent.PushAsModal.ModalType.FullScreenModal
            )
        )
    )

    private suspend fun onRewardPressed(
        event: C3DealsEvent.RewardPressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) = emitter.effect(
        C3DealsEffect.Navigation(
            navigation.pushAsModal(
                Route.C3DealDetails,
                Route.C3DealDetails.Params(event.rewardId, Route.C3DealDetails.OfferType.Reward),
                NavigationEvent.PushAsModal.ModalType.FullScreenModal
            )
        )
    )

    /**
     * Logs the click first, then carries out the action. For ChooseRestaurant this handler does
     * neither.
     */
    private fun onNoContentMessagePressed(
        event: C3DealsEvent.NoContentMessagePressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) {
        when (event.action) {
            C3DealsNoContentActionType.ShowAllDeals -> analyticsRepository.mParticle.logComponentClick(
                componentType = ComponentType.Button,
                componentVariation = ComponentVariation.LargeSecondary,
                orderStatus = OrderStatus.NotStarted,
                screen = ANALYTICS_SCREEN_ALL_DEALS,
                screenType = "rewards and deals",
                visibleComponentText = remoteStringRepository.translate(PhraseKeys.OFFER_BUTTON_SHOW_ALL_DEALS_LABEL),
                linkName = "show all deals",
                pageDetails = selectedFilter?.filterVariantName()
            )
            C3DealsNoContentActionType.Refresh -> analyticsRepository.mParticle.logComponentClick(
                componentType = ComponentType.Button,
                componentVariation = ComponentVariation.LargePrimary,
                orderStatus = OrderStatus.NotStarted,
                screen = analyticsScreenName(),
                screenType = "rewards and deals",
                visibleComponentText = remoteStringRepository.translate(when (segmentControl.selectedSegment) {
                    C3DealsSegment.OfferType.Deals -> PhraseKeys.OFFERS_GENERAL_ERROR_BUTTON_LABEL_DEALS
                    C3DealsSegment.OfferType.Rewards -> PhraseKeys.OFFERS_GENERAL_ERROR_BUTTON_LABEL_REWARDS
                }),
                linkName = when (segmentControl.selectedSegment) {
                    C3DealsSegment.OfferType.Deals -> "refresh deals"
                    C3DealsSegment.OfferType.Rewards -> "refresh rewards"
                }
            )
            C3DealsNoContentActionType.ChooseRestaurant -> Unit
        }
        when (event.action) {
            C3DealsNoContentActionType.ShowAllDeals -> {
                // Resetting to All brings back the six-deal limit, unless show-all was pressed
                // earlier.
                selectedFilter = C3DealsFilterVariant.All
                emitDealsState(emitter)
            }
            C3DealsNoContentActionType.Refresh -> {
                when (segmentControl.selectedSegment) {
                    C3DealsSegment.OfferType.Deals -> {
                        // Both the repository cache and the local cache are cleared, so the
                        // re-emitted ViewAppeared cannot take the cached branch.
                        dealsRepository.clearDealsCache()
                        cachedDeals = null
                        // The in-flight job must be cancelled and cleared. Otherwise
                        // loadCurrentSegment would find it still active and return without
                        // starting a fresh fetch.
                        dealsJob?.cancel()
                        dealsJob = null
                        emit(C3DealsEvent.ViewAppeared(routeParams))
                    }
                    C3DealsSegment.OfferType.Rewards -> {
                        dealsRepository.clearRewardsCache()
                        rewardsResult = null
                        rewardsJob?.cancel()
                        rewardsJob = null
                        emit(C3DealsEvent.ViewAppeared(routeParams))
                    }
                }
            }
            C3DealsNoContentActionType.ChooseRestaurant -> {
                // No-op
            }
        }
    }

    private suspend fun onSectionTitlePressed(
        event: C3DealsEvent.SectionTitlePressed,
        emitter: Emitter<C3DealsState, C3DealsEffect>
    ) = emitter.effect(
        C3DealsEffect.Navigation(
            navigation.push(Route.C3DealsList, Route.C3DealsList.Params(event.section.name))
        )
    )

    /**
     * Serves the tab selected at call time. A cache hit emits the loaded state, logs the screen
     * view and reports the data as loaded; a miss emits Loading and starts one fetch per tab.
     */
    internal suspend fun loadCurrentSegment(emitter: Emitter<C3DealsState, C3DealsEffect>) {
        when (segmentControl.selectedSegment) {
            C3DealsSegment.OfferType.Deals -> {
                // A cache hit returns early, so the fetch code below runs only while this tab's
                // data is missing.
                cachedDeals?.let {
                    emitter.state(buildDealsState(segmentControl, it))
                    logDealsScreenView()
                    navigation.onScreenDataLoaded(Route.C3Deals)
                    return
                }
                // Loading is emitted even when a job is already running. A repeat ViewAppeared
                // still shows loading and then waits on that same job.
                emitter.state(C3DealsState.Loading(segmentControl))
                if (dealsJob?.isActive == true) return
                dealsJob = viewModelScope.launch {
                    // checkNotNull turns a null deals result into an IllegalStateException, which
                    // fetchOrShowError passes to the error handler. The selected restaurant's id
                    // may be null, and it is passed to the repository as it is.
                    val result = fetchOrShowError(C3DealsSegment.OfferType.Deals, emitter) { checkNotNull(dealsRepository.getDeals(restaurantRepository.getSelectedRestaurant()?.id)) } ?: return@launch
                    offers = result.filters
                    cachedDeals = result.deals
                    // The recursive call now takes the cache branch, emitting the loaded state and
                    // logging the view. If the user has switched tabs meanwhile, it serves that
                    // tab instead.
                    loadCurrentSegment(emitter)
                }
            }
            C3DealsSegment.OfferType.Rewards -> {
                rewardsResult?.let {
                    emitter.state(buildRewardsState(segmentControl, it, pointsStateHolder.availablePoints()))
                    logRewardsScreenView(it)
                    navigation.onScreenDataLoaded(Route.C3Deals)
                    return
                }
                emitter.state(C3DealsState.Loading(segmentControl))
                if (rewardsJob?.isActive == true) return
                rewardsJob = viewModelScope.launch {
                    // The whole rewards result is cached. Available points are read from
                    // pointsStateHolder each time the state is built, not stored with the result.
                    val result = fetchOrShowError(C3DealsSegment.OfferType.Rewards, emitter) { dealsRepository.getRewards(restaurantRepository.getSelectedRestaurant()?.id) } ?: return@launch
                    rewardsResult = result
                    loadCurrentSegment(emitter)
                }
            }
        }
    }

    /**
     * A failed fetch goes to the error handler while its segment is selected (as version A's compiled loadDeals and
     * loadRewards do); the fetch runs outside the event handlers, whose errors the view model hands on itself.
     */
    private suspend fun <T> fetchOrShowError(segment: C3DealsSegment.OfferType, emitter: Emitter<C3DealsState, C3DealsEffect>, fetch: suspend () -> T): T? =
        try {
            // Returns the fetched value unchanged. The caller treats a null return as a signal to
            // stop its job.
            fetch()
        } catch (t: Throwable) {
            // Cancellation is rethrown, so a job cancelled by Refresh stops instead of appearing
            // as an error.
            if (t is CancellationException) throw t
            // A failure for a tab that is no longer selected is dropped without a message. Either
            // way null is returned, which ends the launching job.
            if (segmentControl.selectedSegment == segment) errorHandler.handleError(t, emitter)
            null
        }

    /**
     * Rebuilds only while deals are showing. It prefers the segment control held in the current
     * state and falls back to the field.
     */
    private fun emitDealsState(emitter: Emitter<C3DealsState, C3DealsEffect>) {
        val currentState = state.value as? C3DealsState.DealsLoaded ?: return
        val currentSegment = currentState.segmentControl ?: segmentControl
        val allDeals = cachedDeals ?: emptyList()
        val dealsState = buildDealsState(currentSegment, allDeals)
        if (state.value is C3DealsState.DealsLoaded) {
            emitter.state(dealsState)
        }
    }

    private fun buildDealsState(
        segmentControl: C3DealsSegmentControl,
        allDeals: List<C3DealOffer>
    ): C3DealsState.DealsLoaded {
        // A missing filter becomes All and is written back, so later builds and analytics see All
        // rather than null.
        val activeFilter = selectedFilter ?: C3DealsFilterVariant.All
        selectedFilter = activeFilter

        // Example: 10 deals, All selected and show-all not pressed gives the first 6 deals and a
        // show-all button, because 10 > 6. With Pickup selected, every deal with a fulfillment
        // type mapping to Pickup is shown, with no limit.
        val filters = C3DealsOfferFilters.buildFrom(remoteStringRepository, offers, activeFilter)
        val filteredDeals = if (filters?.selected == C3DealsFilterVariant.All || filters?.selected == null) {
            if (showingAllDeals) allDeals else allDeals.take(6)
        } else {
            allDeals.filter { offer ->
                offer.fulfillmentTypes.any { it.toFilterType() == filters.selected }
            }
        }

        // An empty deal list gives the general empty message. A non-empty list filtered down to
        // nothing gives a message built from the offer filter matching the selected filter, or
        // null if none matches.
        val emptyMessagePresenter = when {
            allDeals.isEmpty() -> noContentMessageBuilder.emptyDealsMessage()
            filteredDeals.isEmpty() -> {
                val noMatchFilter = offers.firstOrNull { it.fulfillmentType.toFilterType() == selectedFilter }
                noContentMessageBuilder.emptyDealsMessage(noMatchFilter)
            }
            else -> null
        }

        val showAllButton = (filters?.selected == C3DealsFilterVariant.All || filters?.selected == null)
            && !showingAllDeals && allDeals.size > 6

        // The count text appears only for a specific filter. For example, 3 pickup deals passes n
        // = 3 for the plural choice; the text is dropped below when the filtered list is empty.
        val offerResultText = if (filters?.selected != C3DealsFilterVariant.All && filters?.selected != null) {
            remoteStringRepository.translate(
                PhraseKeys.OFFER_FILTERED_RESULTS_COUNT,
                mapOf("n" to filteredDeals.size),
                filteredDeals.size
            )
        } else {
            null
        }

        // Reuses the restaurant from the previous deals build. When there is none, it uses an
        // Empty restaurant with three blank fields.
        val restaurant = dealsSegment?.restaurant ?: C3DealsRestaurant.Empty("", "", "")
        // The filter chips are hidden entirely when there are no deals at all, not merely when a
        // filter matches nothing.
        val deals = C3DealsSegmentData.Deals(
            restaurant,
            if (allDeals.isEmpty()) null else filters,
            if (filteredDeals.isEmpty()) null else offerResultText,
            emptyMessagePresenter,
            dealsListBuilder.buildDealsList(filteredDeals),
            showAllButton
        )

        // Stored so the rewards build and the deals screen-view analytics reuse this restaurant
        // and no-content title.
        dealsSegment = deals

        return C3DealsState.DealsLoaded(
            segmentControl = segmentControl,
            segment = deals
        )
    }

    /**
     * Called from outside this file to refresh the rewards state, for example after the points
     * change. It reads current points each time and treats a missing result as empty.
     */
    internal suspend fun updateRewardsAndEmitTo(emitter: Emitter<C3DealsState, C3DealsEffect>) {
        val currentState = state.value as? C3DealsState.RewardsLoaded ?: return
        val currentSegment = currentState.segmentControl ?: segmentControl
        val result = rewardsResult ?: C3RewardsResult.empty()
        val rewardsState = buildRewardsState(currentSegment, result, pointsStateHolder.availablePoints())
        if (state.value is C3DealsState.RewardsLoaded) {
            emitter.state(rewardsState)
        }
    }

    private fun buildRewardsState(
        segmentControl: C3DealsSegmentControl,
        result: C3RewardsResult,
        currentPoints: Int
    ): C3DealsState.RewardsLoaded {
        // The restaurant comes only from the last deals build. Before any deals build it is Empty,
        // which selects the no-restaurant message below.
        val restaurant = dealsSegment?.restaurant ?: C3DealsRestaurant.Empty("", "", "")

        // Three cases. Picked-for-you rewards are listed when there are any. Otherwise an Empty
        // restaurant gives the no-restaurant message. Otherwise the result is an empty rewards
        // list.
        val noRestaurantMessage = if (result.pickedForYouRewards.isNotEmpty()) {
            C3RewardsOrEmpty.Rewards(
                dealsListBuilder.buildRewardsList(
                    result.pickedForYouRewards,
                    C3DealsRewardSection.PickedForYou,
                    currentPoints
                )
            )
        } else if (restaurant is C3DealsRestaurant.Empty) {
            C3RewardsOrEmpty.Empty(noContentMessageBuilder.noRestaurantSelectedMessage())
        } else {
            C3RewardsOrEmpty.Rewards(emptyList())
        }

        // The header text is chosen by the plural form of currentPoints; for example, 250 fills
        // points = 250.
        val points = C3DealsSegmentData.Rewards.Points(
            remoteStringRepository.translate(
                PhraseKeys.OFFER_POINTS_HEADER_NUMBER,
                mapOf("points" to currentPoints),
                currentPoints
            ),
            null
        )

        // An empty section becomes null, so the view can leave it out; the partner rewards section
        // below follows the same rule.
        val readyToRedeemRewards = dealsListBuilder.buildRewardsList(
            result.readyToRedeemRewards,
            C3DealsRewardSection.ReadyToRedeem,
            currentPoints
        ).takeIf { it.isNotEmpty() }

        val partnerRewards = dealsListBuilder.buildRewardsList(
            result.partnerRewards,
            C3DealsRewardSection.PartnerRewards,
            currentPoints
        ).takeIf { it.isNotEmpty() }

        // Sections are given in this order: picked-for-you or its no-restaurant message,
        // ready-to-redeem, partner rewards, then an empty list.
        val rewards = C3DealsSegmentData.Rewards(
            restaurant,
            points,
            C3DealsSegmentData.Rewards.Sections(
                noRestaurantMessage,
                readyToRedeemRewards,
                partnerRewards,
                emptyList()
            ),
            true
        )

        return C3DealsState.RewardsLoaded(segmentControl, rewards)
    }

    /**
     * Reads the last built deals segment, so it must run after buildDealsState. The no-content
     * title becomes pageDetails, an All filter is logged as null, and a missing previous route is
     * logged as an empty string.
     */
    private fun logDealsScreenView() {
        val dealsSegment = dealsSegment
        analyticsRepository.mParticle.logScreenView(
            screen = "Rewards & Deals Screen View",
            orderStatus = OrderStatus.NotStarted,
            screenName = ANALYTICS_SCREEN_ALL_DEALS,
            screenType = "rewards and deals",
            screenPrevious = navigation.previousRoute?.route?.name?.toAnalyticsName()?.mParticleRouteName ?: "",
            pageDetails = dealsSegment?.noContentMessage?.title,
            filtersAvailable = dealsSegment?.filters?.filters?.takeIf { it.isNotEmpty() }?.serializeFilters(),
            filtersSelected = selectedFilter?.takeIf { it != C3DealsFilterVariant.All }?.filterVariantName(),
        )
    }

    /**
     * Example: 2 picked-for-you rewards with 1 unavailable, 3 ready-to-redeem with none
     * unavailable, and 4 partner rewards log 1 unavailable, 3 ready, 4 available and 3 food. With
     * no ready rewards, the food count is null rather than 0.
     */
    private fun logRewardsScreenView(rewardsResult: C3RewardsResult) {
        analyticsRepository.mParticle.logScreenView(
            screen = "Rewards & Deals Screen View",
            orderStatus = OrderStatus.NotStarted,
            screenName = ANALYTICS_SCREEN_REWARDS,
            screenType = "rewards and deals",
            screenPrevious = navigation.previousRoute?.route?.name?.toAnalyticsName()?.mParticleRouteName ?: "",
            digitalRewardReadyToRedeem = rewardsResult.readyToRedeemRewards.size,
            digitalRewardUnavailable = rewardsResult.pickedForYouRewards.count { it.availability is C3OfferAvailability.Unavailable } +
                rewardsResult.readyToRedeemRewards.count { it.availability is C3OfferAvailability.Unavailable },
            digitalRewardAvailable = rewardsResult.partnerRewards.size,
            foodRewardReadyToRedeem = if (rewardsResult.readyToRedeemRewards.size > 0) rewardsResult.readyToRedeemRewards.size else null,
            loyaltyCuratedRewards = rewardsResult.pickedForYouRewards.isNotEmpty()
        )
    }

    /**
     * Follows the tab currently selected, so after a tab press it already names the new tab.
     */
    private fun analyticsScreenName(): String =
        when (segmentControl.selectedSegment) {
            C3DealsSegment.OfferType.Deals -> ANALYTICS_SCREEN_ALL_DEALS
            C3DealsSegment.OfferType.Rewards -> ANALYTICS_SCREEN_REWARDS
        }

    /**
     * Gives the analytics label for each filter variant; links, page details and serialized lists
     * all use these same labels.
     */
    private fun C3DealsFilterVariant.filterVariantName(): String =
        when (this) {
            C3DealsFilterVariant.All -> "all"
            C3DealsFilterVariant.McDelivery -> "mcdelivery"
            C3DealsFilterVariant.Pickup -> "pickup"
        }

    /**
     * Example: All and Pickup chips serialize to "[all,pickup]", with no spaces. An empty list
     * gives "[]".
     */
    private fun List<C3DealsFilter>.serializeFilters(): String {
        return "[${joinToString(",") { it.type.filterVariantName() }}]"
    }

    /**
     * Analytics screen names. The deals name is also used for filter and show-all clicks whichever
     * tab is shown.
     */
    private companion object {
        const val ANALYTICS_SCREEN_ALL_DEALS = "loyalty: rewards and deals: view all deals"
        const val ANALYTICS_SCREEN_REWARDS = "loyalty: rewards and deals: rewards"
    }
}
