package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.order.v5.createPayload
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.DeliveryStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.ResponseState
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.Error as ApiError
import app.gmal.mop.mcd.order.internalmodels.api.FailedDependency
import app.gmal.mop.mcd.order.internalmodels.api.Forbidden
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.internalmodels.api.NotFound
import app.gmal.mop.mcd.order.internalmodels.api.NotModified
import app.gmal.mop.mcd.order.internalmodels.api.Order as ApiOrder
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatusResponse
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Result
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.Unknown
import app.gmal.mop.mcd.order.internalmodels.api.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.internalmodels.toList
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.restaurantcatalog.unAttendedType
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.format
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlinx.coroutines.Deferred

class OrderImplementation(
    private val deliveryDataProvider: DeliveryDataStateProvider,
    private val validateCartRepositoryImpl : ValidateCartRepositoryImpl,
    private val orderDataRepository : CreatedOrderDataRepositoryImpl,
    private val orderMapper         : State,
    private val paymentMapper       : State,
    private val currencyFormatter   : CurrencyFormatter,
    private val orderId             : String,
    private val orderValidator      : OrderValidator,
    private val restaurantPhoneProvider: (OrderSettings) -> String?,
    private val taxNumberValidator  : TinValidator,
    private val stateStore          : StateStore,
    override val cardIds: List<String>,
    private val isEnabled           : Boolean,
    private val creditCardTokenize  : () -> Deferred<String?>,
    private val additionalFeeIds    : AdditionalFeeIds,
    private val deliveryFeeUuidProvider: () -> DetailTokenPaymentMethod?,
    private val isAsapPickupOnly    : () -> StoredPaymentMethod?,
    private val currentStoreChoice  : suspend () -> String,
    private val crashlyticsSdk      : Crashlytics
): Order, DeliveryDataProvider, OrderEventBuilder, ScheduledOrderProvider, ValidateCartRepository,
    CreatedOrderDataRepository, OrderSettings, Persistable, Stateful, Disposable {

    private fun buildOrders(
        builder: RecentOrderProductsBuilderV2,
        order: ApiOrder,
        dateTimePattern: String?,
        timeZoneRules: McdTimeZoneRules,
        products: List<Product>,
        additionalProducts: List<Product>
    ): RecentOrder {
        val formatter = dateTimePattern?.let { LocalDateTimeFormatter(it) }
        // The delivery fee id stored in paymentMapper replaces the one in additionalFeeIds. If
        // none is stored, it is replaced with null before the list is built.
        val feeIds = additionalFeeIds
            .copy(deliveryFeeId = paymentMapper.getOrNull(DeliveryAttribute.deliveryFeeId))
            .toList()
        // Builder exceptions and a list left empty by the filter both become null here. Either
        // case throws CouldNotBuildListOfProductsFromRecentOrderResponse, so a RecentOrder never
        // has an empty product list.
        val recentOrderProducts = try {
            builder.build(order, products, additionalProducts, feeIds)
                .filter { shouldIncludeProduct(it) }
                .takeIf { it.isNotEmpty() }
        } catch (e: Exception) {
            Napier.d(e) { "Could not build recent order products" }
            null
        } ?: throw GmalMopException(
            OrderError.CouldNotBuildListOfProductsFromRecentOrderResponse, null, null, emptyMap()
        )
        // If no pattern is given, or formatting returns null, the raw creationTime text is used.
        val creationTime = formatter?.format(order.creationTime, timeZoneRules)
            ?: order.creationTime.toString()
        return RecentOrder(order.id, creationTime, recentOrderProducts)
    }

    /**
     * createPayload reports its messages through the Crashlytics log. The resulting payload is
     * passed to the block, which runs once.
     */
    private suspend fun <T> createPayloadAndRun(
        data: ParsedAdyenResultJsonData,
        block: suspend (Any?) -> T
    ): T = block(createPayload(data) { message: String -> crashlyticsSdk.log(message) })

    private fun createPaymentAction(threeDs2: ApiOrder.ThreeDs2?, pspAction: ApiOrder.PspAction?): PaymentAction =
        try {
            // 3DS2 takes precedence over a PSP action. If neither is present, the throw below is
            // caught and returned as an error.
            val action = when {
                threeDs2 != null -> createThreeDs2PaymentAction(threeDs2)
                pspAction != null -> createPspPaymentAction(pspAction)
                else -> throw GmalMopException(OrderError.UnknownError, "Could not create Action", null, emptyMap())
            }
            // The event is stored before logging. If the conversion throws, no log line is written
            // and the error path runs.
            orderMapper.put(OrderAttributes.orderEvent, action.toCreatePaymentActionEvent())
            crashlyticsSdk.log("create_payment_action_emitted")
            action
        } catch (e: Throwable) {
            orderMapper.remove(OrderAttributes.paymentActionState)
            if (e is GmalMopException) {
                PaymentAction.Error(e.message, e.metadata, e.error)
            } else {
                PaymentAction.Error(e.message, emptyMap(), OrderError.UnknownError)
            }
        }

    /**
     * Returns null when buildPrerequisiteAction finds nothing to do, and in that case no event or
     * log is written.
     */
    private suspend fun createPrerequisiteAction(): PaymentAction? =
        try {
            val detailTokenPaymentMethod = deliveryFeeUuidProvider()
            val storedPaymentMethod = isAsapPickupOnly()
            val storeChoice = currentStoreChoice()
            val session = fetchSessionToken()
            val action = buildPrerequisiteAction(detailTokenPaymentMethod, storedPaymentMethod, storeChoice, session)
            if (action != null) {
                orderMapper.put(OrderAttributes.orderEvent, action.action.toCreatePrerequisiteEvent())
                crashlyticsSdk.log(OrderV2CrashlyticsKeys.preRequisiteActionEmitted(action.action.type))
            }
            action
        } catch (e: Throwable) {
            // On failure both the prerequisite flag and the action state are removed, so neither
            // is left set by a half-built prerequisite.
            orderMapper.remove(OrderAttributes.isPrerequisite)
            orderMapper.remove(OrderAttributes.paymentActionState)
            if (e is GmalMopException) {
                PaymentAction.Error(e.message, e.metadata, e.error)
            } else {
                PaymentAction.Error(e.message, emptyMap(), OrderError.UnknownError)
            }
        }

    /**
     * This always throws. The order state is cleared before the exception is built, so the caller
     * never sees leftover state from the failed order.
     */
    private fun handleFailedOrder(success: Success<OrderStatusResponse>): Nothing {
        clearOrderState()
        val state = success.data.order.state
        // The metadata carries the latest check-in code plus the response's correlation id and
        // date, so the failure can be matched to the server call.
        val metadata = createExceptionMetadataV2(
            orderMapper.latestOrderCheckInCode, success.correlationId, success.date, null
        )
        val exception = when (state) {
            OrderStatus.FAILED_TO_FULFILL ->
                GmalMopException(OrderError.FailedToFulfillOrder, "Failed to fulfill order", null, metadata)
            OrderStatus.CANCELLED ->
                GmalMopException(OrderError.OrderCancelled, "Order cancelled", null, metadata)
            OrderStatus.CANCELLED_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.CancelledPendingPaymentReversal, "Cancelled pending payment reversal", null, metadata
                )
            OrderStatus.FULFILLED_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.FulfilledPendingPaymentReversal, "Fulfilled pending payment reversal", null, metadata
                )
            OrderStatus.FAILED_TO_FULFILL_PENDING_PAYMENT_REVERSAL ->
                GmalMopException(
                    OrderError.FailedToFulfillPendingPaymentReversal,
                    "Failed to fulfill pending payment reversal",
                    null,
                    metadata
                )
            else ->
                GmalMopException(OrderError.UnknownError, "Failed to create order", null, metadata)
        }
        // Every mapped or unknown failure state is wrapped the same way, so callers receive
        // RetryCancellationException rather than a bare GmalMopException.
        throw RetryCancellationException(exception)
    }

    private fun handleOrderStatusResponse(result: Result<OrderStatusResponse>, order: ApiOrder): Boolean {
        val responseState: ResponseState = when (result) {
            is Success -> {
                val success = result
                val state = success.data.order.state
                val data = success.data
                val storeArea = data.order.fulfillmentArea.storeArea
                val conditions = OrderStatusConditions
                // The order counts as done when its state, pod type or delivery status says so
                val isCompleted = conditions.success.contains(data.order.state) ||
                    (unAttendedType.contains(storeArea.toPodType() ?: PodType.COUNTER) &&
                        data.order.state == OrderStatus.SUBMITTABLE) ||
                    (conditions.successAttended.contains(data.order.state) &&
                        (storeArea == StoreArea.DRIVETHRU || storeArea == StoreArea.DELIVERY)) ||
                    DeliveryStatusConditions.ongoingOrder.contains(data.order.delivery?.deliveryStatus)
                // Branch order matters. A state found in both the success and polling or fail sets
                // is treated as completed, because isCompleted is checked first.
                when {
                    isCompleted -> object : ResponseState.Success {
                        override fun completeSuccessfulState(): Boolean = true
                    }
                    // Polling throws a plain GmalMopException. Fail and unexpected states are
                    // wrapped in RetryCancellationException instead.
                    conditions.prerequisiteSpecialConditions(deliveryFeeUuidProvider(), data.order.state) ||
                        conditions.polling.contains(data.order.state) -> object : ResponseState.Polling {
                        override fun completePollingState(): Nothing =
                            throw GmalMopException(
                                OrderError.UnknownError, "Order is still being processed", null, emptyMap()
                            )
                    }
                    // Uses the same state as data.order.state above, taken from the same response.
                    conditions.fail.contains(state) -> object : ResponseState.Fail {
                        override fun completeFailState(): Nothing = handleFailedOrder(success)
                    }
                    else -> object : ResponseState.Error {
                        // Unlike the Fail branch, an unexpected state does not clear the order
                        // state before throwing.
                        override fun completeErrorState(): Nothing =
                            throw RetryCancellationException(
                                GmalMopException(OrderError.UnknownError, "Unexpected order state", null, emptyMap())
                            )
                    }
                }
            }
            is NotModified, is NotFound, is Conflict, is Forbidden, is PartialContent, is BadRequest,
            is Unknown, is Accepted, is FailedDependency, is GatewayTimeout ->
                result.handleNonSuccessfulResponseResult { clearOrderState() }
            is ApiError -> object : ResponseState.Error {
                // A transport or API error throws without clearing the order state.
                override fun completeErrorState(): Nothing =
                    throw GmalMopException(OrderError.UnknownError, "Could not get order status", null, emptyMap())
            }
        }
        // Every completion except Success returns Nothing, so this function either returns true or
        // throws.
        return when (responseState) {
            is ResponseState.Success -> responseState.completeSuccessfulState()
            is ResponseState.Polling -> responseState.completePollingState()
            is ResponseState.Fail -> responseState.completeFailState()
            is ResponseState.Error -> responseState.completeErrorState()
        }
    }
}
