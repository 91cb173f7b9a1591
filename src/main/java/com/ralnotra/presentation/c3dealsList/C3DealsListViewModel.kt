/*
 * Drives the deals list screen through two handlers. When the view appears, the handler reads the
 * route params into a reward section, emits a loading state titled for that section, fetches the
 * rewards for the selected restaurant and emits the built list. When a deal is pressed, the
 * handler asks navigation for a full-screen modal push to the deal details and hands the resulting
 * actions to the view as an effect. headerTitle links the appear handler and the error handler.
 */
package com.ralnotra.presentation.c3dealsList

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3deals.models.C3DealsListBuilder
import com.ralnotra.presentation.c3deals.models.C3DealsRewardSection
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.C3PointsStateHolder
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel
import kotlin.collections.emptyList

class C3DealsListViewModel(
    private val dealsRepository: C3DealsRepository,
    private val dealsListBuilder: C3DealsListBuilder,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val pointsStateHolder: C3PointsStateHolder,
    private val restaurantRepository: C3RestaurantRepository,
    initialState: C3DealsListState = C3DealsListState.Loading(""),
    errorHandler: RevolverErrorHandler<C3DealsListState, C3DealsListEffect, Throwable>

) : RevolverViewModel<C3DealsListEvent, C3DealsListState, C3DealsListEffect>(initialState) {

    /**
     * Stays empty until onViewAppeared picks a section, so an error raised before that point sees
     * no title.
     */
    private var headerTitle = ""

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onDealPressed)
        // The wrapper gets a lambda rather than the current value, so it reads whatever title is
        // set when an error happens, not the empty one from construction time.
        addErrorHandler(C3DealsListErrorHandlerWrapper({ headerTitle }, errorHandler)::handleError)
    }

    private suspend fun onDealPressed(event: C3DealsListEvent.DealPressed, emitter: Emitter<C3DealsListState, C3DealsListEffect>) {
        // The actions are not run here; they travel to the view in the Navigation effect emitted
        // below.
        val actions = navigation.pushAsModal(
            Route.C3DealDetails,
            Route.C3DealDetails.Params(event.dealId, Route.C3DealDetails.OfferType.Deal),
            NavigationEvent.PushAsModal.ModalType.FullScreenModal
        )
        emitter.effect(C3DealsListEffect.Navigation(actions))
    }

    private suspend fun onViewAppeared(event: C3DealsListEvent.ViewAppeared, emitter: Emitter<C3DealsListState, C3DealsListEffect>) {
        val params = navigation.deserializeRouteParams(Route.C3DealsList, event.params)
        val currentRoute = RouteInstance.from(Route.C3DealsList, params)
        // The route is recorded as current before any loading, so it is set even if the fetch
        // later fails.
        navigation.setCurrentRouteOnScreenView(currentRoute)

        // Enum valueOf throws IllegalArgumentException for a section name that matches no
        // constant, before any state is emitted.
        val section = C3DealsRewardSection.valueOf(params.section)
        headerTitle = when (section) {
            C3DealsRewardSection.PickedForYou -> remoteStringRepository.translate(PhraseKeys.OFFER_YOUR_REWARDS_HEADER)
            C3DealsRewardSection.ReadyToRedeem -> remoteStringRepository.translate(PhraseKeys.OFFER_READY_TO_USE_CAPTION)
            C3DealsRewardSection.PartnerRewards -> remoteStringRepository.translate(PhraseKeys.OFFER_PARTNER_REWARDS_HEADER)
            C3DealsRewardSection.ActiveCodes -> remoteStringRepository.translate(PhraseKeys.OFFER_YOUR_ACTIVE_CODES_HEADER)
        }
        // Emitting the title with Loading lets the header show while the rewards are fetched.
        emitter.state(C3DealsListState.Loading(headerTitle))

        // With no selected restaurant, a null id is passed to getRewards.
        val responseData = dealsRepository.getRewards(restaurantRepository.getSelectedRestaurant()?.id)
        // A null response or a missing list becomes an empty list, and ActiveCodes is always empty
        // whatever the response holds.
        val rewards = when (section) {
            C3DealsRewardSection.PickedForYou -> responseData?.pickedForYouRewards.orEmpty()
            C3DealsRewardSection.ReadyToRedeem -> responseData?.readyToRedeemRewards.orEmpty()
            C3DealsRewardSection.PartnerRewards -> responseData?.partnerRewards.orEmpty()
            C3DealsRewardSection.ActiveCodes -> emptyList()
        }
        val rewardsList = dealsListBuilder.buildRewardsList(
            rewards,
            section,
            pointsStateHolder.availablePoints()
        )
        emitter.state(C3DealsListState.RewardsList(headerTitle, section, rewardsList))
        // Called only after the final RewardsList state, so the load is reported once the data is
        // shown.
        navigation.onScreenDataLoaded(Route.C3DealsList)
    }

}
