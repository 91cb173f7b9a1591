package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.FailedDependency
import app.gmal.mop.mcd.order.internalmodels.api.Forbidden
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.internalmodels.api.NotFound
import app.gmal.mop.mcd.order.internalmodels.api.NotModified
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.Unknown
import app.gmal.mop.mcd.order.internalmodels.api.getCheckInCode
import app.gmal.mop.mcd.order.internalmodels.api.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.utils.PaymentMethodTypes
import app.gmal.mop.midtrans.wallet.MidtransRequestResult
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

class OrderImplementation constructor(
    val scheduledOrderStateProvider: ScheduledOrderStateProvider,
    val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    val state: State,
    val orderApi: OrderApi,
    val currencyFormatter: CurrencyFormatter,
    val currencyCode: String,
    val orderValidator: OrderValidator,
    val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    val tinValidator: TinValidator,
    val stateStore: StateStore,
    val pendingItems: List<*>,
    val eventHandler: EventHandler,
    val appName: String,
    val allowsPromotions: Boolean,
    val deliveryLimitEnabled: Boolean,
    val asyncPaymentEnabled: Boolean,
    val isLargeOrderEnabled: Boolean,
    val detailTokenPaymentMethodProvider: () -> DetailTokenPaymentMethod?,
    val paymentProviderTypeProvider: () -> PaymentProviderType,
    val orderConfiguration: OrderConfiguration,
    val bag: Bag,
    val crashlytics: Crashlytics,
    val isRefreshing: AtomicBoolean
) : Order, DeliveryDataProvider,
    OrderEventBuilder,
    ScheduledOrderProvider,
    ValidateCartRepository,
    CreatedOrderDataRepository,
    OrderSettings, Persistable, Stateful, Disposable {

    /**
     * Submits the Midtrans payment action result for the stored partial-content order
     * and handles the API response
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun processMidtransAction() {

        // compareAndSet clears the flag in the same step that checks it, so only a caller that
        // finds it set submits the payment action. Repeated or concurrent calls submit at most
        // once per time the flag is set. When the flag is already false, nothing is submitted.
        if (isRefreshing.compareAndSet(true, false)) {

            val createOrderPartialContentResultFlow = state.getOrNull(
                key = OrderAttributes.createOrderPartialContentResult
            )

            // A missing partial-content result means there is no order id to submit against. The
            // exception carries empty metadata because no correlation id or date is available yet.
            val createOrderPartialContentResult = when (createOrderPartialContentResultFlow) {
                null -> throw GmalMopException(
                    error = OrderError.MissingMidtransSourceOrderInformation,
                    debugMessage = "Can not find order data for Midtrans 3ds flow",
                    metadata = emptyMap<String, Any?>()
                )
                else -> createOrderPartialContentResultFlow
            }

            // Unlike the check above, this failure can report the correlation id and date from the
            // stored partial-content result.
            val checkInCode = state.getLatestOrderCheckInCode() ?: throw GmalMopException(
                error = OrderError.MissingCheckInCodeForPspAction,
                debugMessage = "Could not submit 3ds data. Order checkInCode is missing internally",
                metadata = createExceptionMetadata(
                    correlationId = createOrderPartialContentResult.correlationId,
                    date = createOrderPartialContentResult.date
                )
            )

            // Submit the Midtrans payment action result
            handlePaymentActionResult(
                orderApi.v2.submitPaymentActionResult(
                    orderId = createOrderPartialContentResult.data.order.id,
                    checkInCode = checkInCode,
                    midtransRequest = MidtransRequestResult()
                )
            )
        }

        // This line runs whether or not a submission happened.
        Napier.w { "Midtrans payment action processing finished" }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onClientEvent(event: ClientEvent) {
        state.put(OrderAttributes.orderEvent, event.toOrderEventState())
    }

    override fun orderCreationStatus(): PFlow<OrderCreationStatusType> {
        // The cast runs per emission while collecting, so any value that is not an
        // OrderCreationStatusType fails the collector with a ClassCastException.
        return state.pollingStateFlow
            .map { it as OrderCreationStatusType }.asPFlow()
    }

    override suspend fun orderPromotionFromBag(
        bagPromotion: BagPromotion
    ): PResult<OrderPromotion> {
        // Any throwable from loading the catalog or mapping the promotion is returned as a Failure
        // instead of being thrown.
        return try {
            PResult.Success(
                OrderPromotion.fromBagPromotion(bagPromotion, restaurantCatalogProvider())
            )
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }

    /**
     * Gets the mapped [OrderState]
     * @return [PFlow] that emits [OrderState]
     */
    override fun orderState(): PFlow<OrderState> {

        // Null states are skipped. When the flow ends, for whatever reason, the scheduled order
        // state is reset to null.
        return state.flow(OrderAttributes.orderState)
            .filterNotNull()
            .map { it.toOrderState() }
            .onCompletion {
                scheduledOrderStateProvider.scheduledOrderState.value = null
            }
            .asPFlow()
    }

    override suspend fun orderValues(checkInCode: String): PNullableResult<OrderValues?> {
        return try {

            val allOrdersData = state.getOrNull(OrderAttributes.createdOrdersData)

            // The first created order that passes shouldDisplayLatestOrder and matches the
            // check-in code wins. If none match, or nothing is stored, the result is
            // Success(null).
            var orderData = allOrdersData?.firstOrNull { data: CreatedOrderDataV2 ->
                orderValidator.shouldDisplayLatestOrder(
                    data = data
                ) && checkInCode == data.order.getCheckInCode()
            }

            PNullableResult.Success(
                orderData?.toOrderValues(restaurantCatalogProvider())
            )
        } catch (throwable: Throwable) {
            PNullableResult.Failure(throwable)
        }
    }

    /**
     * Handles the order creation result and deals with the different responses
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun handleCreateOrderResult(
        result: Result<CreateOrderResponse, ErrorResponse>, podType: PodType?
    ): Any {

        // The created-order event is recorded before the result is inspected, so it is stored for
        // every outcome, errors included.
        state.put(
            OrderAttributes.orderEvent,
            createdOrderEvent(podType)
        )

        // Success returns true. A 206 with a non-asynchronous payment method returns false. Every
        // other branch returns whatever its handler returns.
        return when (result) {
            is Success -> {
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))
                // When no detail token payment method is available, the pending order's payment
                // type falls back to Unknown.
                bag.pendingOrder = PendingOrder(
                    orderId = result.data.order.id,
                    paymentType = detailTokenPaymentMethodProvider()?.type ?: PaymentMethodType.Unknown
                )
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)
                // Of the branches here, only Success stores the created order directly, with a
                // null order status and the response's web view URL.
                storeCreatedOrder(result.data.order, orderStatus = null, webUrl = result.data.webViewUrl)

                true
            }

            is Accepted -> {

                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))

                // For a 202 the order is recorded the same way as for a Success, and its status is
                // then polled with Polling202.
                Napier.d { "Polling Order Status: Status 202 response received for order " + result.data.order.id }

                // Put the pending order to state
                bag.pendingOrder = PendingOrder(
                    orderId = result.data.order.id,
                    paymentType = detailTokenPaymentMethodProvider()?.type ?: PaymentMethodType.Unknown
                )
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)

                // Start polling for order status
                handlePollingOrderStatus(
                    result.data.order,
                    OrderCreationStatusType.Polling202, podType
                )
            }

            is BadRequest,
            is FailedDependency ->
                result.handleNonSuccessfulResponseResult { result, type ->
                    handleOrderFailure(result, type)
                }

            is GatewayTimeout -> retryOrFail(result, podType)

            is Unknown,
            is NotModified,
            is NotFound,
            is Forbidden,
            is app.gmal.mop.mcd.order.internalmodels.api.Error ->
                result.handleNonSuccessfulResponseResult(
                    { result, type ->
                        handleOrderCreationError(result, type)
                    }
                )

            is Conflict -> {
                // A 409 goes through resolveConflict with the original pod type, and its value is
                // returned directly.
                Napier.d { "Polling Order Status: Status 409 response received: $result" }
                return resolveConflict(result, podType)
            }

            is PartialContent -> {
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(result.data.order.state))

                Napier.d { "Polling Order Status: Status 206 response received" }

                // Put the pending order to State
                bag.pendingOrder = PendingOrder(
                    orderId = result.data.order.id,
                    paymentType = detailTokenPaymentMethodProvider()?.type ?: PaymentMethodType.Unknown
                )
                state.put(OrderAttributes.latestOrder, result.data.order)
                storeLatestOrderId(result.data.order.id)
                logOrderIdToCrashlytics(result.data.order.id)

                val order = result.data.order

                // When paying with RalvoLix and enabled in the order configuration, log the base64Data
                // to crashlytics.
                if (paymentProviderTypeProvider() == PaymentProviderType.RalvoLix &&
                    orderConfiguration.enableBase64DataLoggingForRalvoLixInCrashlytics
                ) {
                    // The base64 data is logged only for RalvoLix with the configuration flag on.
                    // An absent value is logged as a fixed key, so a missing field stays visible.
                    val base64Data = order.pspAction?.base64Data
                    if (base64Data == null) {
                        crashlytics.log("asia_pay_base64_data_missing_from_order_response")
                    } else {
                        crashlytics.log(OrderV2CrashlyticsKeys.logBase64Data(base64Data))
                    }
                }

                // Keep what the payment action flow needs
                state.put(
                    key = OrderAttributes.latestOrderCheckInCode,
                    value = result.data.order.getCheckInCode()
                )

                // processMidtransAction reads this entry. Without it, that call throws
                // MissingMidtransSourceOrderInformation.
                state.put(
                    key = OrderAttributes.createOrderPartialContentResult,
                    value = result,
                )

                // The threeDs2 and pspAction data are kept together as the pending payment action
                // for the 206 order.
                state.put(
                    key = OrderAttributes.paymentActionState,
                    value = PaymentActionState.PaymentAction(
                        threeDs2 = result.data.order.threeDs2,
                        pspAction = result.data.order.pspAction
                    )
                )

                // The payment method provider is queried again here, and its type decides whether
                // this 206 is polled.
                val  metodo = detailTokenPaymentMethodProvider()?.type

                @Suppress("MagicNumber")
                if (metodo in PaymentMethodTypes.asynchronousPaymentMethods) {
                    handlePollingOrderStatus(
                        order,
                        OrderCreationStatusType.Polling206,
                        podType = null
                    )
                } else {
                    false
                }
            }
        }
    }
}
