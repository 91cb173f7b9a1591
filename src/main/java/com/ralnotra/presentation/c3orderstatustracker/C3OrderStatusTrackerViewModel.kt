/*
 * Drives an order-status tracker screen by routing view events to suspend handlers that are
 * registered in init. Those handlers publish screen states and one-off effects through the
 * Emitter. ViewAppeared has to arrive first, because it decodes the route params, fetches the
 * order and produces the first RoaPickup or SubmittableNeedsAttention state. The later handlers
 * read state.value and return without emitting unless the screen is in RoaPickup. Status text
 * comes from remote phrase keys chosen by a TrackerOrderStatus, which the companion derives from
 * the repository's C3OrderState.
 */
package com.ralnotra.presentation.c3orderstatustracker

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEffect.HandleDirectionsOptions
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.ClosePressed
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.DirectionsPressed
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.EnterSpotNumberPressed
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.ImAlreadyHerePressed
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.SpotNumberEntered
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.ViewAppeared
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerEvent.ViewOrderDetailsPressed
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerState.RoaPickup
import com.ralnotra.presentation.c3orderstatustracker.C3OrderStatusTrackerState.SubmittableNeedsAttention
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerFailureReason
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerFulfillmentMethod
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerLocationStep
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerOrderItem
import com.ralnotra.presentation.c3orderstatustracker.models.TrackerOrderStatus
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.repository.order.C3OrderRepository
import com.ralnotra.repository.order.models.C3OrderState
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The state starts as Loading unless another initial state is passed in, and it stays Loading
 * until onViewAppeared emits.
 */
class C3OrderStatusTrackerViewModel(
    private val orderRepository: C3OrderRepository,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val restaurantDirectionsBuilder: RestaurantDirectionsBuilder,
    errorHandler: RevolverErrorHandler<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect, Throwable>,
    initialState: C3OrderStatusTrackerState = C3OrderStatusTrackerState.Loading,
) : RevolverViewModel<C3OrderStatusTrackerEvent, C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>(
    initialState
) {

    /**
     * Only onViewAppeared assigns this, and only onViewAppeared reads it, so no handler touches it
     * before it is set.
     */
    private lateinit var params: Route.C3OrderStatusTracker.Params

    /**
     * Every event class is paired with its own handler, which keeps each handler's narrower
     * parameter type matched to the class it is registered under; errors of any Throwable type are
     * routed to the injected error handler.
     */
    init {
        // Each handler is widened to the base event type before it is registered
        internalEventHandler(
            ViewAppeared::class,
            (::onViewAppeared as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${ViewAppeared::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            ImAlreadyHerePressed::class,
            (::onImAlreadyHerePressed as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${ImAlreadyHerePressed::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            EnterSpotNumberPressed::class,
            (::onEnterSpotNumberPressed as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${EnterSpotNumberPressed::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            SpotNumberEntered::class,
            (::onSpotNumberEntered as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${SpotNumberEntered::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            DirectionsPressed::class,
            (::onDirectionsPressed as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${DirectionsPressed::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            ViewOrderDetailsPressed::class,
            (::onViewOrderDetailsPressed as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${ViewOrderDetailsPressed::class::simpleName} must extend EVENT")
        )
        internalEventHandler(
            ClosePressed::class,
            (::onClosePressed as? suspend (C3OrderStatusTrackerEvent, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("RevolverEvent type ${ClosePressed::class::simpleName} must extend EVENT")
        )
        internalErrorHandler(
            Throwable::class,
            (errorHandler::handleError as? suspend (Throwable, Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>) -> Unit)
                ?: throw IllegalArgumentException("Error type ${Throwable::class::simpleName} must extend Throwable")
        )
    }

    /**
     * Leaving the screen is sent to the view as a Navigation effect built from navigation.pop(),
     * and the event's contents are ignored.
     */
    private suspend fun onClosePressed(
        event: ClosePressed,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        emitter.effect(C3OrderStatusTrackerEffect.Navigation(navigation.pop()))
    }

    /**
     * Directions are offered only in RoaPickup and only when both coordinates are present;
     * otherwise no effect is emitted.
     */
    private suspend fun onDirectionsPressed(
        event: DirectionsPressed,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        val roaPickupState = state.value as? RoaPickup ?: return
        // Coordinates stored as 0.0 in the params became null in onViewAppeared, so a latitude of
        // 0.0 ends the handler here without emitting anything.
        val restaurantLatitude = roaPickupState.restaurantLatitude ?: return
        val restaurantLongitude = roaPickupState.restaurantLongitude ?: return
        val directions = restaurantDirectionsBuilder.buildRestaurantRedirects(
            name = roaPickupState.restaurantName,
            latitude = restaurantLatitude,
            longitude = restaurantLongitude
        )
        emitter.effect(HandleDirectionsOptions(directions))
    }

    /**
     * Emits neither state nor effect.
     */
    private suspend fun onEnterSpotNumberPressed(
        event: EnterSpotNumberPressed,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        // Not handled yet.
    }

    /**
     * Re-fetches the order and moves the location step to OnPremise whatever state the order comes
     * back in; unlike onViewAppeared, this handler does not check needsAttention.
     */
    private suspend fun onImAlreadyHerePressed(
        event: ImAlreadyHerePressed,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        val currentState = state.value as? RoaPickup ?: return
        val activeOrder = orderRepository.refreshActiveOrder(currentState.orderId)
        val orderStatus = toTrackerOrderStatus(activeOrder.state)

        // copy keeps every other field as it was, including items, spotNumber and the prompt.
        emitter.state(
            currentState.copy(
                orderStatus = orderStatus,
                orderStatusText = getStatusLabel(orderStatus),
                locationStep = TrackerLocationStep.OnPremise,
            )
        )
    }

    /**
     * Stores the entered spot number without validating it; outside RoaPickup the input is
     * dropped.
     */
    private suspend fun onSpotNumberEntered(
        event: SpotNumberEntered,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        val currentState = state.value as? RoaPickup ?: return
        emitter.state(
            currentState.copy(spotNumber = event.spotNumber)
        )
    }

    private suspend fun onViewAppeared(
        event: ViewAppeared,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        // Params must be decoded before the route is recorded, because RouteInstance.from is built
        // from them.
        params = navigation.deserializeRouteParams(
            Route.C3OrderStatusTracker,
            event.params
        )
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3OrderStatusTracker, params))
        // The screen is reported as loaded before the order fetch, so a failure in
        // refreshActiveOrder happens after that report.
        navigation.onScreenDataLoaded(Route.C3OrderStatusTracker)

        // If this fetch throws, no state is emitted here, and the screen keeps whatever state it
        // held, which is Loading on first appearance.
        val activeOrder = orderRepository.refreshActiveOrder(params.orderId)

        // An order that needs attention replaces the whole tracker state and skips the status,
        // label and location work below.
        if (activeOrder.needsAttention) {
            emitter.state(SubmittableNeedsAttention(params.orderId))
            return
        }

        val trackerOrderStatus = toTrackerOrderStatus(activeOrder.state)
        val statusText = getStatusLabel(trackerOrderStatus)
        val fulfillmentMethod = parseFulfillmentMethod(params.fulfillmentMethod)
        // isOnPremise from the params takes priority; for example, with isOnPremise false and the
        // order in FulfillingWaiting the step is InsideMMF, while FulfillingReady gives
        // OutsideMMF.
        val locationStep = when {
            params.isOnPremise -> TrackerLocationStep.OnPremise
            activeOrder.state in listOf(
                C3OrderState.FulfillingWaiting,
                C3OrderState.FulfillingSubmitting,
                C3OrderState.FulfillingSubmittable,
                C3OrderState.FulfillingSubmittablePendingPayment
            ) -> TrackerLocationStep.InsideMMF
            else -> TrackerLocationStep.OutsideMMF
        }

        // The fulfillment method is parsed a second time inside the constructor, and that gives
        // the same value as the local fulfillmentMethod above.
        emitter.state(
            RoaPickup(
                orderId = params.orderId,
                fulfillmentMethod = parseFulfillmentMethod(params.fulfillmentMethod),
                orderStatus = trackerOrderStatus,
                orderStatusText = statusText,
                locationStep = locationStep,
                restaurantName = params.restaurantName,
                restaurantAddress = params.restaurantAddress,
                restaurantLatitude = params.restaurantLatitude.takeIf { it != 0.0 },
                restaurantLongitude = params.restaurantLongitude.takeIf { it != 0.0 },
                checkInCode = params.checkInCode,
                spotNumber = null,
                enterSpotPrompt = when (fulfillmentMethod) {
                    TrackerFulfillmentMethod.TableService -> remoteStringRepository.translate(
                        PhraseKeys.ORDER_STATUS_TRACKER_ENTER_TABLE_NUMBER
                    )
                    TrackerFulfillmentMethod.Curbside -> remoteStringRepository.translate(
                        PhraseKeys.ORDER_STATUS_TRACKER_ENTER_CURBSIDE_NUMBER
                    )
                    else -> null
                },
                items = params.items.map { TrackerOrderItem(it.name, it.quantity) },
                paymentSummary = params.paymentSummary,
            )
        )
    }

    private suspend fun onViewOrderDetailsPressed(
        event: ViewOrderDetailsPressed,
        emitter: Emitter<C3OrderStatusTrackerState, C3OrderStatusTrackerEffect>
    ) {
        // Not handled yet.
    }

    /**
     * Preparing and Ready each have their own phrase key; every other status, including Complete,
     * Failed, Cancelled and OrderPlaced, falls to the received-label key.
     */
    fun getStatusLabel(status: TrackerOrderStatus): String {
        return when (status) {
            TrackerOrderStatus.Preparing -> remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_ORDER_PREPARING_LABEL)
            TrackerOrderStatus.Ready -> remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_ORDER_READY_LABEL)
            else -> remoteStringRepository.translate(PhraseKeys.ORDER_STATUS_TRACKER_ORDER_RECEIVED_LABEL)
        }
    }

    companion object {

        /**
         * Matching ignores case because of uppercase(), so "curbside" becomes "CURBSIDE" and then
         * Curbside; an empty or unknown string falls back to FrontCounter.
         */
        fun parseFulfillmentMethod(type: String) = when (type.uppercase()) {
            "WALK_UP" -> TrackerFulfillmentMethod.WalkUp
            "FRONT_COUNTER" -> TrackerFulfillmentMethod.FrontCounter
            "TABLE_SERVICE" -> TrackerFulfillmentMethod.TableService
            "DRIVE_THRU" -> TrackerFulfillmentMethod.DriveThru
            "CURBSIDE" -> TrackerFulfillmentMethod.Curbside
            else ->  TrackerFulfillmentMethod.FrontCounter
        }

        /**
         * Many repository states fold into a few tracker statuses, and any state not listed, such
         * as FulfillingWaiting, maps to OrderPlaced.
         */
        fun toTrackerOrderStatus(orderState: C3OrderState): TrackerOrderStatus = when (orderState) {
            C3OrderState.FulfillingPreparing,
            C3OrderState.FulfillingNearReady,
            C3OrderState.FulfillingAssembling -> TrackerOrderStatus.Preparing
            C3OrderState.FulfillingReady,
            C3OrderState.FulfillingServingPendingFulfillmentArea -> TrackerOrderStatus.Ready
            C3OrderState.FulfillingServing,
            C3OrderState.MonitoringForReconciliation,
            C3OrderState.FulfilledPendingPaymentReversal,
            C3OrderState.Fulfilled -> TrackerOrderStatus.Complete
            // All three of these states report the same Generic failure reason, so the tracker
            // cannot tell a refund apart from a fulfillment failure.
            C3OrderState.FailedToFulfill,
            C3OrderState.FailedToFulfillPendingPaymentReversal,
            C3OrderState.Refunded -> TrackerOrderStatus.Failed(TrackerFailureReason.Generic)
            C3OrderState.Cancelled,
            C3OrderState.CancelledPendingPaymentReversal,
            C3OrderState.Renounced -> TrackerOrderStatus.Cancelled
            else -> TrackerOrderStatus.OrderPlaced
        }
    }
}
