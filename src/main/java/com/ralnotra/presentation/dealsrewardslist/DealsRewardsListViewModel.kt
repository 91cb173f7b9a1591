/*
 * Drives the rewards list screen: four registered events are each turned into state updates,
 * one-shot effects or logging. When the view appears, rewards, purchased rewards, filters and
 * points are read from the repositories, converted to cards, cached in the fields below, and
 * emitted as a Loaded state. Filter presses re-filter those cached cards and copy the current
 * Loaded state, so they depend on ViewAppeared having run first. Reward presses log analytics and
 * emit a navigation effect, while reward impressions are logged at most once per offer id between
 * loads.
 */
package com.ralnotra.presentation.dealsrewardslist

import com.DealsFilterAnalyticsLogger
import com.ralnotra.core.Banner
import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.deals.utils.DealsFilterCollection
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.activity.ActivityRepository
import com.ralnotra.repository.activity.models.ActivityOfferType
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.deals.DealsRepository
import com.ralnotra.repository.deals.models.DealsListItem
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * Starts in Loading by default, and every Throwable raised by a handler is routed to the injected
 * errorHandler.
 */
class DealsRewardsListViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val consentState: ConsentStateHolder,
    private val dealsRepository: DealsRepository,
    private val imageUrlBuilder: ImageUrlBuilder,
    private val navigation: Navigation,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val remoteStringRepository: RemoteStringRepository,
    private val activityRepository: ActivityRepository,
    private val deviceInfo: DeviceInfo,
    errorHandler: RevolverErrorHandler<DealsRewardsListState, DealsRewardsListEffect, Throwable>,
    initialState: DealsRewardsListState = DealsRewardsListState.Loading()
) : RevolverViewModel<DealsRewardsListEvent, DealsRewardsListState, DealsRewardsListEffect>(
    initialState
) {
    /**
     * Offer ids already reported as impressions since the last ViewAppeared; the list is cleared
     * on each load, so a re-appearing screen reports them again.
     */
    private val viewedOfferIds = arrayListOf<Int>()
    /**
     * Stays null, not empty, when the repository returned no rewards, because of the takeIf in
     * onViewAppeared.
     */
    internal var cachedRewards: List<DealsRewardCard>? = null
    private var cachedPurchasedRewards: List<DealsRewardCard>? = null
    /**
     * Only assigned in onViewAppeared; reading it before then throws
     * UninitializedPropertyAccessException, which onFilterPressed would hit if it ran before the
     * first load.
     */
    internal lateinit var cachedFilterCollection: DealsFilterCollection

    init {
        internalEventHandler(DealsRewardsListEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(DealsRewardsListEvent.FilterPressed::class, ::onFilterPressed)
        internalEventHandler(DealsRewardsListEvent.RewardPressed::class, ::onRewardPressed)
        internalEventHandler(
            DealsRewardsListEvent.RewardComesIntoView::class,
            ::onRewardComesIntoView
        )
        // This also catches the IllegalStateException that onFilterPressed throws when the state
        // is not Loaded.
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onRewardPressed(
        event: DealsRewardsListEvent.RewardPressed,
        emitter: Emitter<DealsRewardsListState, DealsRewardsListEffect>
    ) {
        // The analytics event and the activity click are both logged before the navigation effect
        // is built.
        firebaseAnalytics.logEvent("select_offer") {
            param(AnalyticsParameters.OfferId, event.dealsRewardItem.offerKey.offerId.toString())
            param(AnalyticsParameters.OfferName, event.dealsRewardItem.title)
            param(AnalyticsParameters.OfferType, AnalyticsParameters.OfferType.REWARD)
        }
        val offerId = event.dealsRewardItem.offerKey.offerId
        activityRepository.logOfferClick(
            offerId = offerId,
            offerType = ActivityOfferType.Reward
        )
        // The route returned by navigation.push is sent as a one-time effect, so the state is left
        // unchanged.
        val effect = DealsRewardsListEffect.Navigation(
            navigation.push(
                destination = Route.DealsDetails,
                params = Route.DealsDetails.Params(
                    offerKey = event.dealsRewardItem.offerKey
                )
            )
        )
        emitter.effect(effect)
    }

    private suspend fun onRewardComesIntoView(
        event: DealsRewardsListEvent.RewardComesIntoView,
        emitter: Emitter<DealsRewardsListState, DealsRewardsListEffect>
    ) {
        val offerId = event.offerKey.offerId
        // Deduplicates by offer id. For example, ids 5, 7, 5 log impressions for 5 and 7 only,
        // until the next load clears the list.
        if (viewedOfferIds.contains(offerId)) {
            return
        }
        viewedOfferIds.add(offerId)

        activityRepository.logOfferImpression(
            offerId = offerId,
            offerType = ActivityOfferType.Reward
        )
    }

    private suspend fun onViewAppeared(
        event: DealsRewardsListEvent.ViewAppeared,
        emitter: Emitter<DealsRewardsListState, DealsRewardsListEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.DealsRewardsList))

        // orEmpty turns a null repository result into an empty list, so the tag check below and
        // the takeIf calls further down can treat both cases alike.
        val rewards = dealsRepository.getRewardList().orEmpty()
        val purchasedRewards = dealsRepository.getAlreadyPurchasedRewards().orEmpty()
        // Tag filters are only kept when at least one reward carries their tag
        val rewardFilters = dealsRepository.loyaltyRewardsFilters.mapNotNull { filter ->
            DealsFilter.from(filter)
        }.filter { filter ->
            filter.type == DealsFilter.Type.Active ||
                filter.type == DealsFilter.Type.Points ||
                rewards.plus(purchasedRewards).any { it.contentTags.contains(filter.id) }
        }
        // The existing collection is kept when hasMatchingFilters accepts the new filters, so
        // changes made through applyFilterUpdate carry over to a reload. Otherwise a fresh
        // collection is built.
        if (!this::cachedFilterCollection.isInitialized ||
            !cachedFilterCollection.hasMatchingFilters(rewardFilters)
        ) {
            cachedFilterCollection = DealsFilterCollection(rewardFilters)
        }

        val expiringRewards = dealsRepository.getExpiringPoints()
        // Points are fetched only with loyalty consent and a logged-in user. A null here removes
        // both total-points strings and is passed to every card as its points balance.
        val totalPoints = if (consentState.isLoyaltyContentAllowed() &&
            authenticationRepository.isUserLoggedIn()
        ) {
            dealsRepository.getActiveLoyaltyPoints()
        } else {
            null
        }

        // An empty list becomes null, which later hides the matching section and lets
        // hasPotentiallyNoDeals treat it as missing.
        cachedPurchasedRewards = purchasedRewards.takeIf { it.isNotEmpty() }
            ?.buildRewardCards(isRedeemable = false, totalPoints = totalPoints)
        cachedRewards = rewards.takeIf { it.isNotEmpty() }
            ?.buildRewardCards(isRedeemable = true, totalPoints = totalPoints)
        // Cleared after the new cards are built, so rewards seen after this load are reported as
        // impressions again.
        viewedOfferIds.clear()

        // Checks the unfiltered caches. The card depends only on whether any rewards were loaded,
        // not on what the current filters let through; onFilterPressed uses the filtered lists
        // instead.
        val hasPotentiallyNoDeals = cachedRewards.isNullOrEmpty() &&
            cachedPurchasedRewards.isNullOrEmpty()

        val loadedState = DealsRewardsListState.Loaded(
            filters = cachedFilterCollection.filters,
            unburnedContent = cachedPurchasedRewards?.let { rewards ->
                cachedFilterCollection.filterOffers(rewards)
            }?.let { rewards ->
                DealsRewardsListState.Loaded.UnburnedContent(rewards = rewards)
            },
            rewardsContent = if (consentState.isLoyaltyContentAllowed()) {
                // The available-rewards section requires loyalty consent, while the purchased
                // (unburned) section above is shown regardless of consent.
                cachedRewards?.let { rewards -> cachedFilterCollection.filterOffers(rewards) }
            } else {
                null
            }?.let { rewards ->
                DealsRewardsListState.Loaded.RewardsContent(rewards = rewards)
            },
            noDealsCard = if (hasPotentiallyNoDeals) {
                // A new NoDealsCard instance is created on each load.
                DealsRewardsListState.Loaded.NoDealsCard()
            } else {
                null
            },
            totalPoints = totalPoints?.let { points ->
                remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_REWARD_LIST_TOTAL_POINT,
                    values = mapOf("points" to points)
                )
            },
            pointsWarningBanner = expiringRewards?.let { pointsSummary ->
                Banner.from(
                    text = remoteStringRepository.translate(
                        key = PhraseKeys.DEAL_LIST_POINT_EXPIRE_BANNER,
                        values = mapOf(
                            "points" to pointsSummary.points
                        )
                    ),
                    type = Banner.BannerType.NOTE,
                    remoteStringRepository = remoteStringRepository
                )
            },
            accessibilityTotalPoints = totalPoints?.let { points ->
                remoteStringRepository.translate(
                    key = PhraseKeys.DEAL_REWARD_LIST_TOTAL_POINT_ACCESSIBILITY,
                    values = mapOf("points" to points)
                )
            }
        )
        // The state is emitted before the navigation layer is told the screen data has loaded.
        emitter.state(loadedState)
        navigation.onScreenDataLoaded(Route.DealsRewardsList)
    }

    private fun onFilterPressed(
        event: DealsRewardsListEvent.FilterPressed,
        emitter: Emitter<DealsRewardsListState, DealsRewardsListEffect>
    ) {
        // Analytics fire only when a filter is switched on, never when it is switched off, and
        // always with the index argument 0.
        if (event.isEnabled) {
            cachedFilterCollection.filters.find {
                it.id == event.id
            }?.let { filter ->
                firebaseAnalytics.logEvent("select_content", DealsFilterAnalyticsLogger(filter, 0))
            }
        }
        // The update must be applied before filterOffers runs below, so that both lists reflect
        // the new selection.
        cachedFilterCollection.applyFilterUpdate(filterId = event.id, isEnabled = event.isEnabled)
        val unburned: List<DealsRewardCard> =
            cachedPurchasedRewards?.let { cachedFilterCollection.filterOffers(it) }.orEmpty()
        val remaining =
            cachedRewards?.let { cachedFilterCollection.filterOffers(it) }.orEmpty()
        // A press that arrives while the state is still Loading ends up in the error handler
        // through this exception.
        val currentState = state.value as? DealsRewardsListState.Loaded
            ?: throw IllegalStateException("onFilter can only be emitted from Loaded state")
        // copy leaves totalPoints, the warning banner and the accessibility text as they were.
        // Both sections are rebuilt from the filtered lists, and an empty result hides its
        // section. For example, if no cached card matches the selected filters, both lists are
        // empty and the NoDealsCard is shown.
        emitter.state(
            currentState.copy(
                filters = cachedFilterCollection.filters,
                rewardsContent = remaining.takeIf { it.isNotEmpty() && consentState.isLoyaltyContentAllowed() }
                    ?.let { DealsRewardsListState.Loaded.RewardsContent(it) },
                unburnedContent = unburned.takeIf { it.isNotEmpty() }
                    ?.let { DealsRewardsListState.Loaded.UnburnedContent(it) },
                noDealsCard = if (remaining.isEmpty() && unburned.isEmpty()) {
                    DealsRewardsListState.Loaded.NoDealsCard()
                } else {
                    null
                }
            )
        )
    }

    /**
     * Purchased rewards are built with isRedeemable false and the available list with true; the
     * flag is passed on as costsPoints.
     */
    private fun List<DealsListItem.Reward>.buildRewardCards(
        isRedeemable: Boolean,
        totalPoints: Int?
    ) = map { reward ->
        DealsRewardCard.from(
            reward = reward,
            imageUrlBuilder = imageUrlBuilder,
            authenticationRepository = authenticationRepository,
            remoteStringRepository = remoteStringRepository,
            deviceInfo = deviceInfo,
            costsPoints = isRedeemable,
            pointsBalance = totalPoints
        )
    }
}
