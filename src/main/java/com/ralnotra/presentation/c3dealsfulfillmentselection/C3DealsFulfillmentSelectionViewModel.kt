/*
 * Runs the screen where the user chooses how to redeem a deal or reward: pickup, delivery, or a
 * code shown at the restaurant. ViewAppeared reads the route params, loads the offer's details and
 * emits a Content state listing only the methods the offer supports. FulfillmentMethodPressed
 * records the choice, and ConfirmSelectionPressed checks it against the bag and the selected
 * restaurant before it navigates or emits an alert effect. The alert's confirm button returns as
 * ConfirmationActionPressed. The handlers share the mutable fields below, and ViewAppeared must
 * run first because routeParams is lateinit and the later handlers read it.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.restaurant.models.Channel
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentMethod
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentMethodData
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentSelectionConfirmationAction
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3FulfillmentSelectionException
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.bag.BagRepository
import com.ralnotra.repository.c3deals.C3DealsRepository
import com.ralnotra.repository.c3deals.models.C3OfferFulfillmentType
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The initial Loading state has an empty title until ViewAppeared supplies the real one. The
 * errorHandler is not registered directly but is wrapped in init.
 */
class C3DealsFulfillmentSelectionViewModel(
    private val bagRepository: BagRepository,
    private val restaurantRepository: C3RestaurantRepository,
    private val dealsRepository: C3DealsRepository,
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    initialState: C3DealsFulfillmentSelectionState = C3DealsFulfillmentSelectionState.Loading(""),
    errorHandler: RevolverErrorHandler<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect, Throwable>
) : RevolverViewModel<C3DealsFulfillmentSelectionEvent, C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>(initialState) {

    /**
     * Stays null until a method is pressed, and is not cleared when ViewAppeared runs again, so a
     * re-appearing view keeps the earlier highlight.
     */
    var selectedMethod: C3DealsFulfillmentMethod? = null
    /**
     * Reading this before onViewAppeared has assigned it throws
     * UninitializedPropertyAccessException; the alert branches and goToMobileCode both read it.
     */
    private lateinit var routeParams: Route.C3DealsFulfillmentSelection.Params
    private var title = ""
    /**
     * Cached so that FulfillmentMethodPressed can re-emit Content without loading the deal details
     * again.
     */
    private var methodData: List<C3DealsFulfillmentMethodData> = emptyList()

    init {
        addEventHandler<C3DealsFulfillmentSelectionEvent.ViewAppeared>(::onViewAppeared)
        addEventHandler<C3DealsFulfillmentSelectionEvent.FulfillmentMethodPressed>(::onFulfillmentMethodPressed)
        addEventHandler<C3DealsFulfillmentSelectionEvent.ConfirmSelectionPressed>(::onConfirmSelectionPressed)
        addEventHandler<C3DealsFulfillmentSelectionEvent.ConfirmationActionPressed>(::onConfirmationActionPressed)

        // The wrapper gets a lambda rather than the string, so it reads title when an error
        // happens and not the empty value it has at construction.
        addErrorHandler<Throwable>(
            C3DealsFulfillmentSelectionErrorHandlerWrapper(
                { title },
                delegate = errorHandler
            )::handleError
        )
    }

    private suspend fun onViewAppeared(
        event: C3DealsFulfillmentSelectionEvent.ViewAppeared,
        emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
    ) {
        // Has to happen before anything else in this handler, because the title, the deal lookup
        // and the later handlers all depend on routeParams.
        routeParams = navigation.deserializeRouteParams(Route.C3DealsFulfillmentSelection, event.params)

        navigation.setCurrentRouteOnScreenView(
            route = RouteInstance.from(Route.C3DealsFulfillmentSelection, routeParams)
        )

        // The when is exhaustive over OfferType, so a new offer type will not compile until it
        // gets a title here.
        title =
            when (routeParams.type) {
                Route.C3DealDetails.OfferType.Deal -> "Redeem deal"
                Route.C3DealDetails.OfferType.Reward -> "Redeem reward"
            }

        // Emitted before the network call so the header shows the right title while the details
        // load.
        emitter.state(C3DealsFulfillmentSelectionState.Loading(title))

        // If dealDetails or its fulfillmentTypes is null, both flags below are false and Content
        // is emitted with an empty methods list.
        val dealDetails = dealsRepository.getDealDetails(routeParams.id.propositionId)
        val deliveryAvailable = dealDetails?.fulfillmentTypes?.contains(C3OfferFulfillmentType.McDelivery) == true
        val pickupAvailable = dealDetails?.fulfillmentTypes?.contains(C3OfferFulfillmentType.Pickup) == true

        // The order is fixed as pickup, delivery, then in-restaurant. For example, types {Pickup}
        // give Pickup and InRestaurant, {McDelivery} gives only Delivery, and both types give all
        // three.
        methodData = buildList {
            if (pickupAvailable) {
                add(
                    C3DealsFulfillmentMethodData(
                        method = C3DealsFulfillmentMethod.Pickup,
                        title = "Add to Pickup order",
                        subtitle = "Order ahead and pay now"
                    )
                )
            }

            if (deliveryAvailable) {
                add(
                    C3DealsFulfillmentMethodData(
                        method = C3DealsFulfillmentMethod.Delivery,
                        title = "Add to McDelivery order",
                        subtitle = "Get your order delivered"
                    )
                )
            }

            // The in-restaurant code option depends on pickupAvailable; no separate fulfillment
            // type is checked for it.
            if (pickupAvailable) {
                add(
                    C3DealsFulfillmentMethodData(
                        method = C3DealsFulfillmentMethod.InRestaurant,
                        title = "Use code at restaurant",
                        subtitle = "Order and pay at the Drive Thru, kiosk or counter."
                    )
                )
            }
        }

        emitter.state(
            C3DealsFulfillmentSelectionState.Content(
                title = title,
                selected = selectedMethod,
                methods = methodData
            )
        )

        // Called only after Content has been emitted, so the screen counts as loaded once the
        // options are on screen.
        navigation.onScreenDataLoaded(route = Route.C3DealsFulfillmentSelection)
    }

    private suspend fun onFulfillmentMethodPressed(
        event: C3DealsFulfillmentSelectionEvent.FulfillmentMethodPressed,
        emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
    ) {
        // The chosen method is not checked against methodData, and pressing the same method again
        // keeps it selected rather than toggling it off.
        selectedMethod = event.method
        emitter.state(
            C3DealsFulfillmentSelectionState.Content(
                title = title,
                selected = selectedMethod,
                methods = methodData
            )
        )
    }

    private suspend fun onConfirmSelectionPressed(
        event: C3DealsFulfillmentSelectionEvent.ConfirmSelectionPressed,
        emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
    ) {
        // Only C3FulfillmentSelectionException is caught here; any other throwable reaches the
        // error handler registered in init.
        try {
            val selection = selectedMethod

            // A null selection becomes NoSelection, which maps to the info alert below instead of
            // navigating.
            if (selection == null) {
                throw C3FulfillmentSelectionException.NoSelection()
            }

            when (selection) {
                C3DealsFulfillmentMethod.Pickup, C3DealsFulfillmentMethod.Delivery -> {
                    // If no restaurant is selected, selectedChannel is null. Null never equals a
                    // Channel, so a non-empty bag then always counts as another channel's order.
                    val selectedRestaurant = restaurantRepository.getSelectedRestaurant()
                    val selectedChannel = selectedRestaurant?.channel
                    val placingOrderChannel = selection.toChannel()

                    // The full-bag check runs before the channel check, so a full bag from another
                    // channel shows the bag-full alert, not the switch alert.
                    if (!bagRepository.canAddMoreItems()) {
                        throw C3FulfillmentSelectionException.BagIsFull()
                    }

                    // Example: the bag has items, the restaurant channel is PICKUP and the user
                    // chose Delivery, so DELIVERY != PICKUP and the switch alert appears. With an
                    // empty bag the channel never blocks.
                    if (bagRepository.hasItemsInBag() && selectedChannel != placingOrderChannel) {
                        throw C3FulfillmentSelectionException.OrderOfOtherChannelInProgress()
                    }

                    goToOrderWall(emitter)
                }
                C3DealsFulfillmentMethod.InRestaurant -> {
                    // Passing true includes this offer's id in the mobile code params.
                    goToMobileCode(emitter, pushForwardForBack = true)
                }
            }
        } catch (e: C3FulfillmentSelectionException) {
            // Each exception becomes an alert effect. A confirmation alert carries its action,
            // which comes back through onConfirmationActionPressed when the user confirms.
            emitter.effect(
                when(e) {
                    is C3FulfillmentSelectionException.DealstackIsFull ->
                        C3DealsFulfillmentSelectionEffect.ShowConfirmationAlert(
                            title = when (routeParams.type) {
                                Route.C3DealDetails.OfferType.Deal -> "We can\u2019t add any more deals to your mobile code"
                                Route.C3DealDetails.OfferType.Reward -> "We can\u2019t add any more rewards to your mobile code"
                            },
                            message = when (routeParams.type) {
                                Route.C3DealDetails.OfferType.Deal -> "You can only redeem 3 deals in one order. Remove a deal before adding another."
                                Route.C3DealDetails.OfferType.Reward -> "You can only redeem 3 rewards in one order. Remove a reward before adding another."
                            },
                            confirmButtonText = "Open mobile code",
                            closeButtonText = "Close",
                            action = C3DealsFulfillmentSelectionConfirmationAction.GoToMobileCode
                        )
                    is C3FulfillmentSelectionException.BagIsFull ->
                        C3DealsFulfillmentSelectionEffect.ShowConfirmationAlert(
                            title = when (routeParams.type) {
                                Route.C3DealDetails.OfferType.Deal -> "We can\u2019t add any more deals to your bag"
                                Route.C3DealDetails.OfferType.Reward -> "We can\u2019t add any more rewards to your bag"
                            },
                            message = when (routeParams.type) {
                                // The limit is read from the bag repository when the alert is
                                // built, so the text follows its current value.
                                Route.C3DealDetails.OfferType.Deal -> "You can only redeem ${bagRepository.getMaxBagLimit()} deals in one order. Remove a deal before adding another."
                                Route.C3DealDetails.OfferType.Reward -> "You can only redeem ${bagRepository.getMaxBagLimit()} rewards in one order. Remove a reward before adding another."
                            },
                            confirmButtonText = "Open bag",
                            closeButtonText = "Close",
                            action = C3DealsFulfillmentSelectionConfirmationAction.GoToBag
                        )
                    is C3FulfillmentSelectionException.OrderOfOtherChannelInProgress ->
                        C3DealsFulfillmentSelectionEffect.ShowConfirmationAlert(
                            title = when(selectedMethod) {
                                // Only the Pickup/Delivery branch throws this exception, so
                                // selectedMethod is one of those two here; anything other than
                                // Delivery gets the Pickup wording.
                                C3DealsFulfillmentMethod.Delivery -> "Switch to Delivery?"
                                else -> "Switch to Pickup?"
                            },
                            message = "Availability and pricing of products in your bag may change.",
                            confirmButtonText = "Continue",
                            closeButtonText = "Close",
                            action = C3DealsFulfillmentSelectionConfirmationAction.ConvertBag(
                                selectedMethod?.toChannel() ?: Channel.UNKNOWN
                            )
                        )
                    is C3FulfillmentSelectionException.NoSelection ->
                        C3DealsFulfillmentSelectionEffect.ShowErrorInfoAlert(
                            title = "Make a selection to continue",
                            message = "Select an order method to finish redeeming your reward.",
                            buttonText = "Close"
                        )
                }
            )
        }
    }

    private suspend fun onConfirmationActionPressed(
        event: C3DealsFulfillmentSelectionEvent.ConfirmationActionPressed,
        emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>
    ) {
        // GoToBag pushes the bag on top of this screen, while GoToMobileCode replaces the root
        // without passing an offer id.
        when (event.action) {
            C3DealsFulfillmentSelectionConfirmationAction.GoToBag ->
                goToBag(emitter)
            C3DealsFulfillmentSelectionConfirmationAction.GoToMobileCode ->
                goToMobileCode(emitter, pushForwardForBack = false)
            is C3DealsFulfillmentSelectionConfirmationAction.ConvertBag ->
                TODO("GALSAVIK-3858 Implememt conversion of bag")
        }
    }

    /**
     * InRestaurant maps to EAT_IN. The result is used for the bag channel comparison and for the
     * ConvertBag action's channel.
     */
    private fun C3DealsFulfillmentMethod.toChannel(): Channel =
        when(this) {
            C3DealsFulfillmentMethod.Delivery -> Channel.DELIVERY
            C3DealsFulfillmentMethod.Pickup -> Channel.PICKUP
            C3DealsFulfillmentMethod.InRestaurant -> Channel.EAT_IN
        }

    // The offer id is only passed on to the mobile code screen when pushForwardForBack is set
    internal suspend fun goToMobileCode(
        emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>,
        pushForwardForBack: Boolean
    ) {
        val params =
            if (pushForwardForBack) {
                Route.C3MobileCode.Params(routeParams.id)
            } else {
                Route.C3MobileCode.Params(null)
            }

        // The root is replaced first and this screen is dismissed after that. Each navigation
        // call's result is forwarded as a Navigation effect, in that same order.
        navigation.setRootScreen(Route.C3MobileCode, params)
            .also { emitter.effect(C3DealsFulfillmentSelectionEffect.Navigation(it)) }

        navigation.dismiss().also { emitter.effect(C3DealsFulfillmentSelectionEffect.Navigation(it)) }
    }

    internal suspend fun goToOrderWall(emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>) {
        // Same replace-root-then-dismiss sequence as goToMobileCode, but the order wall route
        // takes no params.
        navigation.setRootScreen(Route.C3OrderWall).also { emitter.effect(C3DealsFulfillmentSelectionEffect.Navigation(it)) }
        navigation.dismiss().also { emitter.effect(C3DealsFulfillmentSelectionEffect.Navigation(it)) }
    }

    private suspend fun goToBag(emitter: Emitter<C3DealsFulfillmentSelectionState, C3DealsFulfillmentSelectionEffect>) {
        val params =
            Route.C3OrderBag.Params(
                Route.C3OrderBag.Params.Origin.C3Deals
            )
        // Unlike the root-replacing helpers, push leaves this screen on the stack underneath the
        // bag. The bag route gets C3Deals as its origin.
        navigation.push(Route.C3OrderBag, params).also { emitter.effect(C3DealsFulfillmentSelectionEffect.Navigation(it)) }
    }
}
