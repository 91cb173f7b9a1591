/*
 * Drives the rewards list screen: the first appearance fetches food rewards for a fixed store id
 * and caches them, and every appearance reads the available points and emits a RewardsList state
 * built from both. Sort changes rebuild that state from the cache without fetching again. Reward
 * taps emit a navigation effect that opens deal details as a full-screen modal, and learn-more
 * taps emit a sheet effect with text for that section. The state is built in three parts:
 * activated rewards, breakfast rewards, and food rewards grouped by their point cost.
 */
package com.ralnotra.presentation.c3dealsRewardsList

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSection
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSectionType
import com.ralnotra.presentation.c3dealsRewardsList.models.C3DealsRewardsListSortOption
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.c3deals.models.C3RewardsListResult
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3DealsRewardsListViewModel(
    private val navigation: Navigation,
    private val dealsRepository: C3DealsRepository,
    private val pointsStateHolder: C3PointsStateHolder,
    private val dealsListBuilder: C3DealsListBuilder,
    initialState: C3DealsRewardsListState = C3DealsRewardsListState.Loading,
    errorHandler: RevolverErrorHandler<C3DealsRewardsListState, C3DealsRewardsListEffect, Throwable>,
) : RevolverViewModel<C3DealsRewardsListEvent, C3DealsRewardsListState, C3DealsRewardsListEffect>(
    initialState
) {

    /**
     * The only store id passed to the rewards fetch in this class.
     */
    private val storeId = "25001523"

    /**
     * Null until the first fetch succeeds; while it is null, sort presses do nothing.
     */
    private var rewardsResult: C3RewardsListResult? = null
    /**
     * Holds the points read at the last appearance, so a sort shows the same points as the list it
     * replaces.
     */
    private var availablePoints: Int = 0

    /**
     * Each handler is registered with the base view model by its event parameter type.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onRewardPressed)
        addEventHandler(::onSortOptionPressed)
        addEventHandler(::onSectionTitlePressed)
        addEventHandler(::onLearnMorePressed)

        addErrorHandler(errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3DealsRewardsListEvent.ViewAppeared,
        emitter: Emitter<C3DealsRewardsListState, C3DealsRewardsListEffect>,
    ) {
        // Marks this route as the current screen on every appearance, before any loading.
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3RewardsList))

        // Rewards are fetched once and reused on later appearances
        val result = rewardsResult ?: run {
            // Loading is emitted only when a fetch happens; on later appearances the previous list
            // stays visible until it is rebuilt.
            emitter.state(C3DealsRewardsListState.Loading)
            // A null result throws IllegalStateException before anything is cached, so the next
            // appearance fetches again.
            checkNotNull(dealsRepository.getFoodRewards(storeId)).also { rewardsResult = it }
        }

        // Points are read on every appearance, even when the rewards come from the cache.
        val points = pointsStateHolder.availablePoints().also { availablePoints = it }
        // Keeps the user's sort choice across appearances; any state other than RewardsList, such
        // as Loading on the first fetch, falls back to lowest points first.
        val currentSortOption =
            (state.value as? C3DealsRewardsListState.RewardsList)?.selectedSortOption
                ?: C3DealsRewardsListSortOption.LowestPointsFirst

        emitter.state(buildRewardsListState(result, points, currentSortOption))

        // Called only after the list state has been emitted, so the screen counts as loaded once
        // it has data.
        navigation.onScreenDataLoaded(Route.C3RewardsList)
    }

    private suspend fun onSectionTitlePressed(
        event: C3DealsRewardsListEvent.SectionTitlePressed,
        emitter: Emitter<C3DealsRewardsListState, C3DealsRewardsListEffect>,
    ) {
    }

    private suspend fun onLearnMorePressed(
        event: C3DealsRewardsListEvent.LearnMorePressed,
        emitter: Emitter<C3DealsRewardsListState, C3DealsRewardsListEffect>,
    ) {
        val translations = state.value.translations
        // The when covers both section types; adding a type to the enum requires a new branch
        // here.
        val (title, body) = when (event.section) {
            C3DealsRewardsListSectionType.Breakfast ->
                translations.learnMoreAboutBreakfastSheetTitle to translations.learnMoreAboutBreakfastSheetBody
            C3DealsRewardsListSectionType.ReadyToRedeem ->
                translations.learnMoreReadyToRedeemSheetTitle to translations.learnMoreReadyToRedeemSheetBody
        }
        emitter.effect(C3DealsRewardsListEffect.LearnMore(title, body))
    }

    private suspend fun onRewardPressed(
        event: C3DealsRewardsListEvent.RewardPressed,
        emitter: Emitter<C3DealsRewardsListState, C3DealsRewardsListEffect>,
    ) {
        emitter.effect(
            C3DealsRewardsListEffect.Navigation(
                navigation.pushAsModal(
                    destination = Route.C3DealDetails,
                    params = Route.C3DealDetails.Params(
                        offerId = event.rewardId,
                        offerType = Route.C3DealDetails.OfferType.Reward,
                    ),
                    modalType = NavigationEvent.PushAsModal.ModalType.FullScreenModal,
                )
            )
        )
    }

    private suspend fun onSortOptionPressed(
        event: C3DealsRewardsListEvent.SortOptionPressed,
        emitter: Emitter<C3DealsRewardsListState, C3DealsRewardsListEffect>,
    ) {
        // A sort press that arrives before the first successful load is ignored.
        val result = rewardsResult ?: return
        emitter.state(buildRewardsListState(result, availablePoints, event.sortOption))
    }

    private fun buildRewardsListState(
        result: C3RewardsListResult,
        availablePoints: Int,
        sortOption: C3DealsRewardsListSortOption,
    ): C3DealsRewardsListState.RewardsList {
        // Breakfast rewards are sorted one by one by their point cost, not grouped.
        val sortedBreakfast = when (sortOption) {
            C3DealsRewardsListSortOption.LowestPointsFirst -> result.breakfastRewards.sortedBy { it.points }
            C3DealsRewardsListSortOption.HighestPointsFirst -> result.breakfastRewards.sortedByDescending { it.points }
        }

        // Food rewards are bucketed by point cost, and each bucket keeps the repository order. For
        // example, costs 50, 100, 50 give 50 → [first, third] and 100 → [second], which become
        // sections titled "50" then "100" when sorting lowest first.
        val groupedFood = result.foodRewards.groupBy { it.points }
        val pointGroups = groupedFood.keys
        val sortedPointGroups = when (sortOption) {
            C3DealsRewardsListSortOption.LowestPointsFirst -> pointGroups.sorted()
            C3DealsRewardsListSortOption.HighestPointsFirst -> pointGroups.sortedDescending()
        }

        // Empty ready-to-redeem and breakfast lists become null. A food section is locked only
        // when its cost exceeds the available points: with 80 points, the 50 section is open and
        // the 100 section is locked, and a cost equal to the points stays open.
        return C3DealsRewardsListState.RewardsList(
            currentPoints = availablePoints.toString(),
            readyToRedeem = dealsListBuilder.buildRewardsList(
                result.activatedRewards,
                C3DealsRewardSection.ReadyToRedeem,
                availablePoints,
            ).takeIf { it.isNotEmpty() },
            breakfastRewards = dealsListBuilder.buildRewardsList(
                sortedBreakfast,
                C3DealsRewardSection.PickedForYou,
                availablePoints,
            ).takeIf { it.isNotEmpty() },
            sections = sortedPointGroups.map { points ->
                C3DealsRewardsListSection(
                    title = points.toString(),
                    isLocked = points > availablePoints,
                    rewards = dealsListBuilder.buildRewardsList(
                        groupedFood.getValue(points),
                        C3DealsRewardSection.PickedForYou,
                        availablePoints,
                    ),
                )
            },
            selectedSortOption = sortOption,
        )
    }
}
