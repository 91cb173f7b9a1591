package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.order.builder.CreatedOrderDataBuilder
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.FailedDependency
import app.gmal.mop.mcd.order.internalmodels.api.Forbidden
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.internalmodels.api.NotFound
import app.gmal.mop.mcd.order.internalmodels.api.NotModified
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.SubmitPaymentActionResultResponse
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.Unknown
import app.gmal.mop.mcd.order.internalmodels.api.getCheckInCode
import app.gmal.mop.mcd.order.internalmodels.api.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.restaurantcatalog.unAttendedType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.deliveryDataAttribute
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.state.scheduledTimeAttribute
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion

class OrderImplementation(
    private val state: State,
    private val sharedState: State,
    configuration: OrderConfiguration,
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val deliveryDataStateProvider: DeliveryDataStateProvider,
    private val orderValidator: OrderValidator,
    private val insightsEventHandler: AnalyticsEventHandler,
    private val appName: String,
    private val featureEnabled: Boolean,
    private val channelNames: ChannelNames,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val restaurantCatalogProvider: (OrderImplementation) -> RestaurantCatalogStateHolder,
    private val clearBag: () -> Unit
) : Order, DeliveryDataProvider by deliveryDataStateProvider, OrderEventBuilder by OrderEventBuilderImpl,
    ScheduledOrderProvider by configuration.dataHandlers.scheduledOrderProvider,
    ValidateCartRepository by orderValidator,
    CreatedOrderDataRepository by createdOrderDataRepository,
    OrderSettings by configuration.orderSettings,
    Persistable,
    Stateful by state,
    Disposable by state {

    private val bag = Bag()
    private val cleanupFlag = AtomicBoolean(true)
    private val currencyFormatter = configuration.dataHandlers.currencyFormatter
    private val currencyCode = configuration.dataHandlers.currencyCode
    private val stateStore = configuration.dataHandlers.stateStore
    /**
     * The provider receives this instance while it is still being constructed. Keep this property
     * declared last so every other field is already set when the provider runs.
     */
    private val restaurantCatalogStateHolder: RestaurantCatalogStateHolder =
        restaurantCatalogProvider(this)

    /**
     * A flow that receives updates when payment actions state changes.
     */
    override fun paymentAction(): PFlow<PaymentAction> {
        // onCompletion also runs when the collector cancels, so order settings are cleaned up
        // however observation of payment actions ends. Null payment actions are dropped only after
        // that hook is attached.
        return state.flow(OrderAttributes.paymentActionState).paymentActionMapFlow().onCompletion {
            // At this point we can clean up the payment action result.
            cleanUpOrderSettings()
        }.filterNotNull().asPFlow()
    }

    /**
     * A flow allowing to observe [PaymentEvent] objects
     * related to order placement and payment.
     */
    override fun paymentEventFlow(): PFlow<PaymentEvent> {
        // Null events are dropped before mapping, so the mapper only ever sees a real order event.
        val orderEvent = state.flow(OrderAttributes.orderEvent).filterNotNull()

        return orderEvent.paymentEventMapFlow()
            .onCompletion {
                // When the payment event flow completes we can clean up our state.
                cleanUpOrderSettings()
            }.asPFlow()
    }

    /**
     * A flow with orderId of pending order.
     */
    override fun pendingOrderId(): PFlow<String> {
        val flow = state.flow(OrderAttributes.pendingOrder)
        return flow.pendingOrderIdMapFlow().asPFlow()
    }

    /**
     * Starts regular status polling and returns the result of the status check once it completes.
     */
    override fun pendingOrderStatus(orderId: String): PFlow<OrderValues> {
        // This is set when the method is called, not when the flow is collected. Recovery polling
        // is marked even if the returned flow is never collected.
        state[OrderAttributes.pollingState] = OrderCreationStatusType.PollingRecovery

        return state.getCreatedOrdersFlow().pendingOrderStatusMapNotNullFlow(
            orderId
        ).onCompletion {
            // When the pending order flow completes we can clean up our state.
            cleanUpOrderSettings()
        }.asPFlow()
    }

    /**
     * Adds the given [product] to the [Bag] and summarizes it as a [BagProduct].
     */
    override suspend fun putProductToBag(product: Product): PResult<BagProduct> = try {
        // Any error from the bag is returned as a Failure, so callers never see a thrown exception
        // here.
        PResult.Success(bag.putProduct(product))
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    /**
     * Adds the given [promotion] to the [Bag].
     *
     */
    override fun putPromotionToBag(promotion: OrderPromotion): PResult<Unit> = try {
        bag.putPromotionToBag(promotion)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    /**
     * Handles the response of a submitted payment action. Returns true when the order was stored,
     * false when a further payment action is needed; polls the order status on 202.
     */
    @Throws(GmalMopException::class)
    suspend fun handlePaymentActionResult(result: Result<SubmitPaymentActionResultResponse>): Boolean {
        // The Error branch always throws. The failure branches return whatever
        // handleNonSuccessfulResponseResult produces after cleaning up order settings.
        return when (result) {
            is Success -> {
                val order = result.data.order
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = createExceptionMetadataV2(
                            state.getLatestOrderCheckInCode(),
                            result.correlationId,
                            result.date
                        )
                    )
                // A stored order counts as finished. This clears the bag and the in-progress order
                // attributes.
                storeCreatedOrder(
                    order = order,
                    statusOrder = null,
                    webViewURL = result.data.webViewURL
                )
                true
            }
            is Accepted -> {
                val order = result.data.order
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = createExceptionMetadataV2(
                            state.getLatestOrderCheckInCode(),
                            result.correlationId,
                            result.date
                        )
                    )
                Napier.d { "Polling for order status as die to 202" }

                // A 202 response is handed to status polling rather than stored right away. The
                // pod type comes from the order's store area.
                handlePollingOrderStatus(order, OrderCreationStatusType.Polling202, result.data.order?.fulfillmentArea?.storeArea?.toPodType())
            }
            is PartialContent -> {
                Napier.d { "Payment action still needed - launching UI" }

                val attributes = OrderAttributes
                val partialResult = state.getOrNull(attributes.createOrderPartialContentResult)
                    ?: throw GmalMopException(
                        OrderError.UnknownError, "Partial content was missing in state", null,
                        metadata = emptyMap()
                    )

                val threeDs = result.data.threeDs2
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError, "threeDs data was missing", null,
                        metadata = emptyMap()
                    )

                // The cached partial-content result is kept, and only its three-DS data is
                // replaced. The payment action state is then built from this updated copy, so both
                // attributes agree.
                val threeDsPeerResult = partialResult.copy(threeDs)
                state[attributes.createOrderPartialContentResult] = threeDsPeerResult
                // Writing this attribute is what sends the new action to paymentAction()
                // observers.
                state[attributes.paymentActionState] =
                    PaymentActionState.PaymentAction(
                        threeDsPeerResult.data.order.threeDs2,
                        threeDsPeerResult.data.order.pspAction
                    )
                false
            }
            is BadRequest, is Forbidden, is Conflict, is NotFound, is NotModified, is Unknown, is FailedDependency, is GatewayTimeout -> {
                // && binds tighter than ||. This means every BadRequest clears the payment action,
                // but a Conflict clears it only for this one error code.
                if (result is BadRequest || result is Conflict && result.data.code == "ORDR10039") {
                    clearPaymentActionOnError()
                }

                result.handleNonSuccessfulResponseResult {
                    cleanUpOrderSettings()
                }
            }
            is app.gmal.mop.mcd.order.internalmodels.api.Error -> {
                throw GmalMopException(
                    OrderError.UnknownError,
                    "Could not patch order payment",
                    null,
                    metadata = createExceptionMetadataV2(
                        state.getLatestOrderCheckInCode(),
                        result.correlationId,
                        result.date
                    )
                )
            }
        }
    }

    fun storeCreatedOrder(
        order: app.gmal.mop.mcd.order.internalmodels.api.Order,
        statusOrder: OrderStatusResponse.Order?,
        webViewURL: String?
    ) {
        Napier.d { "Order success, order id: ${order.id}" }
        // Pod type rules, checked in order: a delivery channel always wins, then a submittable
        // unattended pod becomes SELF_RECOVER, and otherwise a null store-area pod fails.
        var podType = order.fulfillmentArea.storeArea.toPodType()
        // A polled status response, when present, overrides the state carried by the order itself.
        val orderState = statusOrder?.state ?: order.state
        when {
            restaurantCatalogStateHolder.channelName.value == channelNames.delivery -> {
                podType = PodType.DELIVERY
            }
            orderState == OrderStatus.SUBMITTABLE && unAttendedType.contains(podType) -> {
                podType = PodType.SELF_RECOVER
            }
            podType == null -> {
                // This is reached only when podType is null, so it always throws
                // IllegalArgumentException.
                requireNotNull(podType)
            }
        }
        // The copy carries the resolved state and ORB code, so the builder sees the latest values
        // rather than the ones submitted.
        val createdOrder = order.copy(
            state = orderState,
            restaurantORBCode = statusOrder?.restaurantORBCode ?: order.restaurantORBCode
        )
        state[OrderAttributes.latestOrderCheckInCode] = order.getCheckInCode()
        val createdOrderDataV2 =
            CreatedOrderDataBuilder(
                state, bag, createdOrder,
                podType,
                currencyFormatter,
                channelNames,
                webViewURL,
                currencyMajorUnitFormatter = currencyMajorUnitFormatter
            ).build()

        // The newest order goes first, and any older entry with the same id is dropped. Storing
        // the same order twice replaces it rather than duplicating it. For example, with [A, B],
        // storing B again gives [B', A].
        state[OrderAttributes.createdOrdersData] =
            listOf(createdOrderDataV2) + state.getCreatedOrders()
                .filter { it.order.id != createdOrder.id }
        state[OrderAttributes.orderState] = createdOrderDataV2
        // The success event is emitted only after the created-orders list and order state are
        // written, so observers reading state on the event see the new order.
        state[OrderAttributes.orderEvent] = createdOrderDataV2.order.toOrderSuccessEvent()
        clearBag()
        cleanUpOrderSettings()
        // The flag is cleared only after cleanUpOrderSettings has run.
        cleanupFlag.value = false
        state.remove(OrderAttributes.bagValidationResult)
        clearIdempotencyKey()
        state.remove(OrderAttributes.isOneTimePayment)
        state.remove(OrderAttributes.validateCartResponse)
        state.remove(OrderAttributes.createOrderPartialContentResult)
        state.remove(OrderAttributes.paymentActionState)
        state.remove(OrderAttributes.pollingState)
        // These are shared-state attributes, so removing them also resets delivery, schedule and
        // large-order data for other holders of sharedState.
        sharedState.remove(largeOrderAttribute)
        sharedState.remove(scheduledTimeAttribute)
        sharedState.remove(deliveryDataAttribute)
        if (state.getOrNull(OrderAttributes.createOrderPayload) != null) {
            state.remove(OrderAttributes.createOrderPayload)
        }
        state.remove(OrderAttributes.pendingOrder)
        state.remove(OrderAttributes.latestOrder)
    }

    /**
     * A flow with all recent orders.
     */
    override fun recentOrders(): PFlow<List<RecentOrder>> {
        return state.getCreatedOrdersFlow()
            .recentOrdersMap1()
            .recentOrdersMap2()
            .asPFlow()
    }

    override fun refreshDeliveryPhoneNumber() = refreshDeliveryInformation()
}
