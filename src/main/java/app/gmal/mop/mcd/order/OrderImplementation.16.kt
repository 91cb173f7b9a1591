package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier

public class OrderImplementation(
    validateCartRepository: ValidateCartRepositoryImpl,
    createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val state: State,
    private val sharedState: State,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val currencyCode: String,
    private val orderValidator: OrderValidator,
    private val mapper: (Any?) -> Any?,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val pendingItems: List<PendingItem>,
    private val combiner: (Any?, Any?) -> Any?,
    private val isDeliveryEnabled: Boolean,
    private val isAutoValidationEnabled: Boolean,
    private val deliveryLimitEnabled: Boolean,
    private val asyncPaymentEnabled: Boolean,
    private val isLargeOrderEnabled: Boolean,
    private val isFeatureFlagEnabled: Boolean,
    private val channelNames: ChannelNames,
    private val provider: () -> Any?,
    private val secondaryProvider: () -> Any?,
    private val orderConfiguration: OrderConfiguration,
    private val bag: Bag,
    private val crashlytics: Crashlytics,
    private val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
) : Order, DeliveryDataProvider, OrderEventBuilder, ScheduledOrderProvider,
    ValidateCartRepository by validateCartRepository,
    CreatedOrderDataRepository by createdOrderDataRepository,
    OrderSettings, Persistable, Stateful, Disposable
{

    // Set once the first retry of a timed out order has been attempted
    private val cleanupFlag = AtomicBoolean(false)

    // Every Throwable is caught and returned as a Failure, so callers get a result instead of an
    // exception.
    override suspend fun validateBagWithoutUserSelectedPriceType(): PResult<Unit> = try {
        // A missing paper bag flag counts as not added.
        val deliveryUserSelectedPaperBagAdded = state.getOrNull(OrderAttributes.isPaperBagAdded) ?: false
        togglePaperBagProduct(deliveryUserSelectedPaperBagAdded)
        // Falls back to the default channel when the catalog has no channel selected.
        val channel = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        validateBagForChannel(channel)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    public override fun validateInternalPromotion(): PResult<Unit> = try {
        val channel = restaurantCatalogStateHolder.channelName.value ?: channelNames.default
        validateOfferValidation(
                bag = bag,
                channel = channel,
                scheduledTime = getScheduledTime(),
                replacePromotionsInBag = ::replacePromotionsInBag,
        )
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    public override suspend fun validateOffer(offer: Offer): PResult<Unit> = try {
        val scheduledTime = getScheduledTime()
        createOfferValidator(scheduledTime = scheduledTime).validate(offer = offer)
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    private fun clearIdempotencyKey() {
        state.remove(OrderAttributes.idempotencyKey)
        // The removal is logged so crash reports show when the key was dropped.
        crashlytics.log("clear_idempotency_key")
    }

    /**
     * Retries an order based on the back end idempotency key.
     * @param result The error api result.
     * @param podType The pod type.
     */
    private suspend fun retryOrFail(result: GatewayTimeout<ErrorResponse>, podType: PodType): Any? = run {
        // Only the first gateway timeout wins this compare-and-set and retries. Once the flag is
        // set, every later timeout takes the failure branch, so a timed-out retry cannot start
        // another retry.
        if (cleanupFlag.compareAndSet(false, true)) {
            // The retry resends the payload stored from the first attempt rather than rebuilding
            // it, so the backend receives the same request body.
            val retryData: CreateOrderPayloadVariants = state[OrderAttributes.createOrderPayload]
            val isDeliveryOrder =
                restaurantCatalogStateHolder.channelName.value == channelNames.delivery
            val result = when (retryData) {
                is CreateOrderPayloadVariants.V2 -> {
                    if (isDeliveryOrder) {
                        // Only delivery orders check for a restaurant id change before resending.
                        handleRestaurantIdChange(retryData.payload.restaurantId, "retryOrFail V2")
                        // The same idempotency key as the first attempt is sent, so the backend
                        // can match the retry to the original request instead of creating a second
                        // order.
                        orderApi.v2.createDeliveryOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    } else {
                        orderApi.v2.createOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    }
                }

                is CreateOrderPayloadVariants.V3 -> {
                    if (isDeliveryOrder) {
                        handleRestaurantIdChange(retryData.payload.restaurantId, "retryOrFail V3")
                        orderApi.v3.createDeliveryOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    } else {
                        orderApi.v3.createOrder(retryData.payload, state[OrderAttributes.idempotencyKey])
                    }
                }
            }

            // The retry's outcome goes through the normal result handling, so a second timeout
            // comes back here and fails.
            handleCreateOrderResult(result, podType)
        } else {
            Napier.d { result.toString() }
            // Order state is cleared before the exception is thrown, so a caller catching it sees
            // no leftover order data.
            clearOrderState()
            val moparCreateOrderError =
                asCreateOrderError(result = result.data, pendingItems = pendingItems)

            // The message reads as "type: code" from the error body. The recoverable flag and
            // analytics name are added to the metadata map, and on a key clash the right-hand map
            // wins.
            throw GmalMopOrderApiException(
                moparCreateOrderError,
                "${result.data.type}: ${result.data.code}",
                null,
                createExceptionMetadataV2(
                    orderNumber = getLatestOrderCheckInCode(state),
                    correlationId = result.correlationId,
                    serverTime = result.date,
                    errorResponse = result.data,
                ) + mapOf(
                    "recoverable" to moparCreateOrderError.recoverable,
                    "errorAnalyticsName" to moparCreateOrderError.name,
                ),
            )
        }
    }

    // Stores the latest order ID in the state when the flag is enabled
    private fun storeLatestOrderId(orderId: String?) {
        // When the flag is off, nothing is written, so any previously stored id stays in state.
        if (orderConfiguration.enableOrderIdEmittingForErrorScreen) {
            state.put(OrderAttributes.latestOrderId, orderId)
        }
    }

    private suspend fun handlePollingOrderStatus(
        orderResponse: app.gmal.mop.mcd.order.internalmodels.api.Order,
        orderStatus: OrderCreationStatusType,
        podType: PodType?,
    ): Any? = run {
        // The polling status is stored before the fetch, so state shows it while polling runs.
        state.put(OrderAttributes.pollingState, orderStatus)

        // A Polling206 status updates the polling state but emits no order event. Every other
        // status emits one.
        if (orderStatus != OrderCreationStatusType.Polling206){
            state.put(OrderAttributes.orderEvent, createPollingOrderEvent(
                podType = podType,
            ))
        }

        // The key is logged only when one is present in state.
        state.getOrNull(OrderAttributes.idempotencyKey)?.let { key ->
            crashlytics.log(
                OrderV2CrashlyticsKeys.pollingIdempotencyKey(
                    idempotencyKey = key.key,
                ),
            )
        }

        retry(85) {
            fetchCreatedOrderData(
                orderResponse = orderResponse,
                orderCreationStatusType = orderStatus,
                orderId = orderResponse.orderId,
                calForTimeLeftToIsOpen = getCalForTimeLeftToIsOpen(),
            )
        }
    }
}
