/*
 * Drives the offer details screen: the view sends events, each handled by a registered method that
 * emits either a new screen state or a one-off navigation effect. On appearance, the handler
 * decodes the route parameters and records the current route. It then builds Reward or Deal
 * details from the offer type, emits them, and reports that the screen's data has loaded. Redeem
 * and dismiss presses ask navigation for a move and hand the result back as an effect. Failures
 * thrown by handlers go to the injected error handler.
 */
package com.ralnotra.presentation.c3dealDetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3dealDetails.models.C3OfferRule
import com.ralnotra.presentation.c3deals.models.C3DealOfferState
import com.ralnotra.presentation.c3deals.models.C3RewardOfferState
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class C3DealDetailsViewModel(
    private val dealsRepository: C3DealsRepository,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    initialState: C3DealDetailsState = C3DealDetailsState.Loading(),
    errorHandler: RevolverErrorHandler<C3DealDetailsState, C3DealDetailsEffect, Throwable>,
) : RevolverViewModel<C3DealDetailsEvent, C3DealDetailsState, C3DealDetailsEffect>(initialState) {
    /**
     * Set only by the appearance handler and read by the redeem handler, so RedeemPressed must
     * come after ViewAppeared, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var params: Route.C3DealDetails.Params

    /**
     * Registers one handler for each of the three events this screen sends, plus the injected
     * error handler typed on this screen's state, effect and Throwable.
     */
    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onRedeemPressed)
        addEventHandler(::onDismissPressed)
        addErrorHandler(errorHandler)
    }

    private suspend fun onViewAppeared(
        action: C3DealDetailsEvent.ViewAppeared,
        emitter: Emitter<C3DealDetailsState, C3DealDetailsEffect>,
    ) {
        // Decoding again on every ViewAppeared replaces params, so a repeated appearance also
        // rebuilds the details and may select a different offer state.
        params = navigation.deserializeRouteParams(Route.C3DealDetails, action.params)
        val routeInstance = RouteInstance.from(Route.C3DealDetails, params)
        navigation.setCurrentRouteOnScreenView(routeInstance)
        // Offer details are placeholder data; the availability state is picked at random
        val offerDetails = when (params.offerType) {
            Route.C3DealDetails.OfferType.Reward -> {
                // Reward details add a points cost, and their state is drawn from four options, of
                // which Locked carries the remaining-points text.
                C3DealDetailsState.OfferDetails.Reward(
                    title = "Get 20% off a purchase of a Big Mac®",
                    description = "Enjoy 20% off when you buy a Big Mac®. Valid once a week. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus non feugiat sapien. Aliquam pellentesque neque ut risus dapibus fermentum. In varius tortor vitae arcu euismod tempor.",
                    image = "https://images.example/is/image/catalog/ngk_gui_nl_main_big_mac:nutrition-calculator-tile",
                    imageDescription = "Big Mac",
                    offerDetailsHeader = "Reward details",
                    rules = listOf(
                        C3OfferRule(
                            title = "Valid 1x per day. Only available Mon - Fri.",
                            icon = C3OfferRule.Icon.Clock
                        ),
                        C3OfferRule(
                            title = "Available for Pickup orders, in restaurant orders and McDelivery",
                            icon = C3OfferRule.Icon.McdonaldsBag
                        ),
                    ),
                    expiryDate = "Expires 07/27/2025",
                    eligibleItems = listOf(
                        "Big Mac®"
                    ),
                    showParticipatingRestaurantsButton = true,
                    offerState = listOf(
                        C3RewardOfferState.Available,
                        C3RewardOfferState.Locked("500 points to go"),
                        C3RewardOfferState.Ready(reason =  "Ready to redeem"),
                        C3RewardOfferState.Unavailable(reason = "Currently unavailable"),
                    ).random(),
                    pointsCost = remoteStringRepository.translate(
                        PhraseKeys.OFFER_POINTS_HEADER_NUMBER,
                        mapOf("points" to 500), 500
                    )
                )
            }

            Route.C3DealDetails.OfferType.Deal -> {
                // Deal details fill the same fields as a reward but have no points cost and choose
                // only between Available and Unavailable.
                C3DealDetailsState.OfferDetails.Deal(
                    title = "Get 20% off a purchase of a Big Mac®",
                    description = "Enjoy 20% off when you buy a Big Mac®. Valid once a week. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus non feugiat sapien. Aliquam pellentesque neque ut risus dapibus fermentum. In varius tortor vitae arcu euismod tempor.",
                    image = "https://images.example/is/image/catalog/ngk_gui_nl_main_big_mac:nutrition-calculator-tile",
                    imageDescription = "Big Mac",
                    offerDetailsHeader = "Deal details",
                    rules = listOf(
                        C3OfferRule(
                            title = "Valid 1x per day. Only available Mon - Fri.",
                            icon = C3OfferRule.Icon.Clock
                        ),
                        C3OfferRule(
                            title = "Available for Pickup orders, in restaurant orders and McDelivery",
                            icon = C3OfferRule.Icon.McdonaldsBag
                        ),
                    ),
                    expiryDate = "Expires 07/27/2025",
                    eligibleItems = listOf(
                        "Big Mac®"
                    ),
                    showParticipatingRestaurantsButton = true,
                    offerState = listOf(
                        C3DealOfferState.Available,
                        C3DealOfferState.Unavailable(reason = "Currently unavailable"),
                    ).random(),
                )
            }
        }
        // The details replace the initial Loading state, and navigation is told the data has
        // loaded only after this emission.
        emitter.state(offerDetails)
        navigation.onScreenDataLoaded(Route.C3DealDetails)
    }

    /**
     * Forwards the offer id and type decoded on appearance to the fulfillment selection route, so
     * the next screen gets the same offer. The push result is not acted on here; it is emitted as
     * a navigation effect instead.
     */
    private suspend fun onRedeemPressed(
        action: C3DealDetailsEvent.RedeemPressed,
        emitter: Emitter<C3DealDetailsState, C3DealDetailsEffect>,
    ) {
        val event = navigation.push(
            Route.C3DealsFulfillmentSelection,
            Route.C3DealsFulfillmentSelection.Params(
                id = params.offerId,
                type = params.offerType
            )
        )
        emitter.effect(C3DealDetailsEffect.Navigation(event))
    }

    /**
     * Closes this screen through navigation and emits the returned event as an effect, the same
     * way the redeem path does.
     */
    private suspend fun onDismissPressed(
        action: C3DealDetailsEvent.DismissPressed,
        emitter: Emitter<C3DealDetailsState, C3DealDetailsEffect>,
    ) {
        val event = navigation.dismiss()
        emitter.effect(C3DealDetailsEffect.Navigation(event))
    }
}
