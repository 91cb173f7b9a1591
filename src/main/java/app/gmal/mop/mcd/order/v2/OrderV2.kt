/*
 * Implements the V2 ordering flow on top of the shared Order base: it validates the bag against
 * the order API, creates orders with idempotency keys and status polling, follows up on Adyen 3DS
 * payment actions, keeps recent and ongoing order lists, and handles delivery addresses by
 * delegation. Most steps call OrderApi and record the outcome as attributes in the shared State,
 * and the PFlow methods rebuild their values from those attributes as they are emitted.
 * createOrder builds a payload, stores it with an idempotency key and passes the API result to
 * handleOrderCreationResponse. That method then records a created order through
 * handleSuccessResult, polls the order status, stores a partial-content result for a payment
 * action, or throws. A payment action must be observed through adyenAction before
 * handleAdyenActionResult will submit a result, because only that flow arms the flag the submit
 * step consumes.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopException
import app.gmal.mop.adyen.AdyenAction
import app.gmal.mop.adyen.AdyenActionResult
import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.order.AdyenActionResultRequest
import app.gmal.mop.adyen.order.toApiRequestPayload
import app.gmal.mop.http.defaultHttpClientEngine
import app.gmal.mop.http.defaultJson
import app.gmal.mop.logging.Logger
import app.gmal.mop.mcd.delivery.Address
import app.gmal.mop.mcd.delivery.api.DeliveryOptionResponse
import app.gmal.mop.mcd.delivery.repository.AddressRepository
import app.gmal.mop.mcd.delivery.repository.PersistentStateAddressRepository
import app.gmal.mop.mcd.order.Accepted
import app.gmal.mop.mcd.order.BadRequest
import app.gmal.mop.mcd.order.BagValidationApiError
import app.gmal.mop.mcd.order.BagValidationResult
import app.gmal.mop.mcd.order.BagValues
import app.gmal.mop.mcd.order.Conflict
import app.gmal.mop.mcd.order.DeliveryChannelData
import app.gmal.mop.mcd.order.DeliveryData
import app.gmal.mop.mcd.order.ErrorMappingOverride
import app.gmal.mop.mcd.order.FailedDependency
import app.gmal.mop.mcd.order.GatewayTimeout
import app.gmal.mop.mcd.order.GmalMopOrderApiException
import app.gmal.mop.mcd.order.NotFound
import app.gmal.mop.mcd.order.NotModified
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.OrderApiError
import app.gmal.mop.mcd.order.OrderAttributes
import app.gmal.mop.mcd.order.OrderCreationStatusType
import app.gmal.mop.mcd.order.OrderData
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.OrderValues
import app.gmal.mop.mcd.order.PaperBagAvailability
import app.gmal.mop.mcd.order.PartialContent
import app.gmal.mop.mcd.order.RecentOrder
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.TinValidator
import app.gmal.mop.mcd.order.Unknown
import app.gmal.mop.mcd.order.cleanUpOrderSettings
import app.gmal.mop.mcd.order.createCurrencyFormatter
import app.gmal.mop.mcd.order.createDefaultState
import app.gmal.mop.mcd.order.createEnergyFormatter
import app.gmal.mop.mcd.order.createExceptionMetadata
import app.gmal.mop.mcd.order.createExceptionMetadataV2
import app.gmal.mop.mcd.order.createStateStore
import app.gmal.mop.mcd.order.createTinValidator
import app.gmal.mop.mcd.order.eatingLocationForCurrentPod
import app.gmal.mop.mcd.order.getLatestOrderCheckInCode
import app.gmal.mop.mcd.order.getLocationId
import app.gmal.mop.mcd.order.getPointOfDistribution
import app.gmal.mop.mcd.order.getRestaurantId
import app.gmal.mop.mcd.order.getTinData
import app.gmal.mop.mcd.order.handleNonSuccessfulResponseResult
import app.gmal.mop.mcd.order.removePaperBagRelatedProducts
import app.gmal.mop.mcd.order.requireClientId
import app.gmal.mop.mcd.order.requireCurrencyCode
import app.gmal.mop.mcd.order.requireMarketId
import app.gmal.mop.mcd.order.requireSesLanguageCountryCode
import app.gmal.mop.mcd.order.v2.api.CartValidationResult
import app.gmal.mop.mcd.order.v2.api.CreateOrderRequestBuilderV2
import app.gmal.mop.mcd.order.v2.api.CreateOrderResponse
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.IdempotencyKey
import app.gmal.mop.mcd.order.v2.api.InvalidOffersResult
import app.gmal.mop.mcd.order.v2.api.OrderApi
import app.gmal.mop.mcd.order.v2.api.OrderApiErrorCode
import app.gmal.mop.mcd.order.v2.api.OrderStatus
import app.gmal.mop.mcd.order.v2.api.OrderStatusResponse
import app.gmal.mop.mcd.order.v2.api.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.order.v2.api.StoreArea
import app.gmal.mop.mcd.order.v2.api.SubmitAdyenActionResultResponse
import app.gmal.mop.mcd.order.v2.api.checkInCode
import app.gmal.mop.mcd.order.v2.api.displayNumber
import app.gmal.mop.mcd.order.v2.api.errorCode
import app.gmal.mop.mcd.order.v2.api.Order as ApiOrder
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.unAttendedType
import app.gmal.mop.mcd.restaurantcatalog.v2.toCurrencyMajorUnit
import app.gmal.mop.mcd.restaurantcatalog.v2.toPodType
import app.gmal.mop.mcd.wallet.CashPaymentMethod
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.PaymentMethodType
import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.format
import app.gmal.mop.util.AttributeKey
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.Quad
import app.gmal.mop.util.asPFlow
import com.AtomicFlag
import io.ktor.http.Url
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.decodeFromJsonElement
import kotlin.time.Duration
import app.gmal.mop.mcd.order.OrderErrorResponse
import app.gmal.mop.mcd.order.v2.OrderV2.CreatedOrderData
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import kotlinx.coroutines.flow.Flow

/**
 * Only the companion Module builds instances, because the constructor is private. The
 * function-typed parameters, such as deliveryOptionResult, selectedAddress and the three
 * payment-method suppliers, are called when an order is built or a status is checked. They
 * therefore report the app's choice at that moment, not the choice at construction time.
 */
class OrderV2 private constructor(
    environment: Environment,
    state: State,
    applicationState: State,
    private val orderApi: OrderApi,
    currencyFormatter: CurrencyFormatter,
    energyFormatter: EnergyFormatter,
    currencyCode: String,
    private val ongoingOrderValidator: OngoingOrderValidatorV2,
    restaurantCatalogRepositoryFactory: suspend () -> RestaurantCatalogRepository,
    tinValidator: TinValidator,
    stateStore: StateStore,
    orderErrorMappingOverrides: List<ErrorMappingOverride>,
    unReservePromotions: (List<BagPromotion>) -> Unit,
    disableKeepBagOnRestaurantChange: Boolean,
    private val defaultChannel: String,
    dateTimeFormat: String?,
    showBagOptionInFcTakeOut: Boolean,
    showBagOptionInFcEatIn: Boolean,
    showBagOptionInDriveThru: Boolean,
    showBagOptionInCurbSide: Boolean,
    showBagOptionInTableService: Boolean,
    private val eatInChannelName: String,
    private val takeOutChannelName: String,
    private val deliveryChannelName: String,
    private val idempotencyKeyTtl: Duration,
    private val deliveryOptionResult: () -> DeliveryOptionResponse?,
    private val selectedAddress: () -> Address?,
    private val deliveryFeeId: Long?,
    private val detailTokenPaymentMethod: () -> DetailTokenPaymentMethod?,
    private val storedPaymentMethod: () -> StoredPaymentMethod?,
    private val cashPaymentMethod: () -> CashPaymentMethod?,
    private val bagFeeCartId: Long?,
    disableRecentOrders: Boolean
) : Order(
    environment,
    state,
    applicationState,
    currencyFormatter,
    energyFormatter,
    currencyCode,
    restaurantCatalogRepositoryFactory,
    tinValidator,
    stateStore,
    orderErrorMappingOverrides,
    unReservePromotions,
    disableKeepBagOnRestaurantChange,
    dateTimeFormat,
    showBagOptionInFcTakeOut,
    showBagOptionInFcEatIn,
    showBagOptionInDriveThru,
    showBagOptionInCurbSide,
    showBagOptionInTableService,
    disableRecentOrders
), AddressRepository {
    // Every AddressRepository method below forwards to this repository. It shares this module's
    // state and store and is keyed by the market id read from state at construction.
    private val delegate = PersistentStateAddressRepository(
        state,
        stateStore,
        environment,
        state[OrderAttributes.marketId]
    )

    // createOrder clears this flag for the length of one call and sets it again when the call
    // returns or throws. A second call that finds it cleared logs a warning and returns without
    // sending anything.
    private val createOrderEnabled = AtomicFlag(true)
    // Records whether the single resend after a GatewayTimeout has been used.
    // removeCreateOrderState and handleSuccessResult set it back to false, so each new order gets
    // its own resend.
    private val createOrderRetry = AtomicFlag(false)

    override fun getAddressById(addressId: String) = delegate.getAddressById(addressId)

    override fun getAddresses() = delegate.getAddresses()

    override fun removeAddress(addressId: String) {
        delegate.removeAddress(addressId)
    }

    override fun saveAddress(
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ) = delegate.saveAddress(
        locationId,
        locationProviderId,
        lat,
        lng,
        addressMarketComponents,
        addressElements
    )

    override fun updateAddress(
        addressId: String,
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ) = delegate.updateAddress(
        addressId,
        locationId,
        locationProviderId,
        lat,
        lng,
        addressMarketComponents,
        addressElements
    )

    // Orders whose products cannot be built, or build to nothing, are left out.
    private fun RecentOrderProductsBuilderV2.buildOrders(
        orders: List<ApiOrder>,
        logger: Logger,
        dateTimeFormat: String?,
        timeZoneRules: McdTimeZoneRules,
        currentMenuProducts: List<Long>
    ): List<RecentOrder> {
        val formatter = dateTimeFormat?.let { LocalDateTimeFormatter(it) }
        return orders.mapNotNull { order ->
            val products = try {
                build(order, currentMenuProducts).takeIf { it.isNotEmpty() }
            } catch (e: Throwable) {
                // Any Throwable is caught, not only expected build errors, so one order that fails
                // to build never stops the other orders from being listed.
                logger.debug(e) { "Could not build recent order products" }
                null
            }
            products?.let {
                // Without a configured format, the creation time falls back to the Instant's
                // toString. With a format, it is rendered using the restaurant's time zone rules.
                val creationTime = formatter?.format(order.creationTime, timeZoneRules)
                    ?: order.creationTime.toString()
                RecentOrder(order.id, creationTime, it)
            }
        }
    }

    // Each new key is stored at once. A GatewayTimeout resend can then read the same key back from
    // state, and idempotencyKey can reuse it within its time to live.
    private fun createIdempotencyKey(): IdempotencyKey =
        IdempotencyKey().also {
            state.put(OrderAttributesV2.idempotencyKey, it)
        }

    // Yields one bag-fee entry when the catalog's bag information is enabled and none otherwise.
    // The entry carries the bag product code with 1 when isPaperBagAdded is true, or 0 when it is
    // false or unset. An enabled but unchosen bag is therefore still sent, with 0.
    private fun getBagFeeChoices(repositoryV1: RestaurantCatalogRepository) =
        repositoryV1.restaurantCatalogBagInformation.let { information ->
            when {
                information.enabled -> when (state.getOrNull(OrderAttributes.isPaperBagAdded) ?: false) {
                    true  -> listOf(BagFeeChoices(information.bagProductCode.toString(), 1))
                    false -> listOf(BagFeeChoices(information.bagProductCode.toString(), 0))
                }

                else -> emptyList()
            }
        }

    // Clears the stored payload and key before throwing, so a later createOrder starts with a
    // fresh key. It never returns normally; the Boolean return type only lets it stand as a branch
    // of the status when.
    private fun handleFailedOrder(data: Success<OrderStatusResponse, ErrorResponse>): Boolean {
        removeCreateOrderState()

        throw GmalMopException(
            OrderError.UnknownError,
            "Failed to create order",
            null,
            createExceptionMetadataV2(state.getLatestOrderCheckInCode(), data.correlationId, data.date, null)
        ).let(::RetryCancellationException)
    }

    // Returns true when an order was recorded as created. Returns false when none was: either a
    // payment action is now pending (PartialContent) or a conflicting order could not be read.
    // Every other outcome throws. For a GatewayTimeout it calls itself once with the resend's
    // result.
    private suspend fun handleOrderCreationResponse(response: Result<CreateOrderResponse, ErrorResponse>): Boolean =
        when (response) {
            is Success -> handleSuccessResult(
                response.data.order,
                deliveryTrackingUrl = response.data.webViewUrl
            )

            is Accepted -> {
                // The Accepted body's order is passed along on each poll, and handleSuccessResult
                // uses it as the base record once the status allows.
                environment.logger.debug { "Create order accepted: $response" }

                // Attempt numbers below 30 wait 5 s and later ones wait 10 s, and this branch adds
                // a further fixed 5 s. Example: attempt 0 waits 10 s in all and attempt 30 waits
                // 15 s before the status is fetched.
                retry(85) { attempt ->
                    delay(if (attempt < 30) 5000L else 10000L)
                    delay(5000L)
                    handleOrderStatusResponse(orderApi.orderStatus(response.data.order.id), response.data.order)
                }
            }

            is BadRequest,
            is FailedDependency -> {
                // BadRequest and FailedDependency both clear the stored payload and key and try
                // the configured error mapping overrides. When the body maps to a known
                // create-order error, the thrown exception carries recoverable and
                // errorAnalyticsName in its metadata. Otherwise a generic UnknownError is thrown.
                response.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                    environment.logger.debug { "Create order failed: $error" }
                    removeCreateOrderState()

                    val exception = error?.asCreateOrderError(orderErrorMappingOverrides)?.let { mappedError ->
                        GmalMopOrderApiException(
                            mappedError,
                            "${error.type}: ${error.code}",
                            null,
                            createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date, error) +
                                mapOf(
                                    "recoverable" to mappedError.recoverable,
                                    "errorAnalyticsName" to mappedError.name
                                )
                        )
                    }
                    throw exception ?: GmalMopException(
                        OrderError.UnknownError,
                        "Failed to create order",
                        null,
                        createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date, error)
                    )
                }
            }

            is GatewayTimeout -> {
                // The first timeout flips the flag from false to true and falls through to the
                // else branch, which resends once. A second timeout finds the flag already true,
                // clears the create state and throws the mapped error. Example: timeout, resend,
                // timeout again gives two requests and then an exception.
                if (!createOrderRetry.compareAndSet(false, true)) {
                    environment.logger.debug { "Create order timed out: $response" }
                    removeCreateOrderState()
                    val error = response.data.asCreateOrderError(orderErrorMappingOverrides)
                    throw GmalMopOrderApiException(
                        error,
                        "${response.data.type}: ${response.data.code}",
                        null,
                        createExceptionMetadataV2(
                            state.getLatestOrderCheckInCode(),
                            response.correlationId,
                            response.date,
                            response.data
                        ) + mapOf(
                            "recoverable" to error.recoverable,
                            "errorAnalyticsName" to error.name
                        )
                    )
                } else {
                    // The resend reads the payload and key back from state, so it carries the same
                    // idempotency key as the first request. createOrder stored both before sending
                    // that first request.
                    val payload = state[OrderAttributesV2.createOrderPayload]
                    val key = state[OrderAttributesV2.idempotencyKey]
                    if (channelName == deliveryChannelName) {
                        handleOrderCreationResponse(orderApi.createDeliveryOrder(payload, key))
                    } else {
                        handleOrderCreationResponse(orderApi.createOrder(payload, key))
                    }
                }
            }

            is Unknown,
            is NotModified,
            is NotFound -> {
                // These outcomes throw without clearing the stored payload and key, unlike
                // BadRequest and GatewayTimeout. The next createOrder can therefore reuse the key
                // while its time to live lasts.
                response.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                    environment.logger.debug { "Create order failed: $response" }

                    throw GmalMopException(
                        OrderError.UnknownError,
                        "Failed to create order",
                        null,
                        createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date, error)
                    )
                }
            }

            is Conflict -> {
                environment.logger.debug { "Create order conflict: $response" }

                // Because checkNotNull runs inside runCatching, missing extensions and a body that
                // does not decode both end up as null here. The when below turns that null into a
                // false result rather than an exception.
                val existing = runCatching {
                    defaultJson.decodeFromJsonElement<CreateOrderResponse?>(checkNotNull(response.data.extensions))
                }.getOrNull()

                when {
                    existing == null                                      -> {
                        environment.logger.debug { "Could not read the conflicting order" }
                        false
                    }

                    // A conflicting order that is already in a success state is recorded directly,
                    // with no status polling.
                    existing.order.state in OrderStatusConditions.success -> handleSuccessResult(
                        existing.order,
                        deliveryTrackingUrl = existing.webViewUrl
                    )

                    else                                                  -> {
                        var attempts = 0
                        try {
                            // The polling state is published so that orderCreationStatus() reports
                            // polling while the status loop runs. It is removed again when the
                            // loop ends, on both the success and the failure path.
                            state.put(OrderAttributesV2.pollingState, OrderCreationStatusType.polling)
                            retry(85) { attempt ->
                                attempts = attempt
                                delay(if (attempt < 30) 5000L else 10000L)
                                handleOrderStatusResponse(orderApi.orderStatus(existing.order.id), existing.order)
                            }.also { state.remove(OrderAttributesV2.pollingState) }
                        } catch (e: Throwable) {
                            state.remove(OrderAttributesV2.pollingState)
                            // The last attempt number seen decides which exception is thrown. Only
                            // the last of the 85 attempts (number 84, counted from 0) is reported as
                            // OrderPollingTimeExceeded, and anything else rethrows the original failure.
                            if (attempts == 84) {
                                throw GmalMopException(
                                    OrderApiError.OrderPollingTimeExceeded,
                                    "Order polling time exceeded time limit.",
                                    null,
                                    emptyMap()
                                )
                            }
                            throw e
                        }
                    }
                }
            }

            is PartialContent -> {
                environment.logger.debug { "Create order needs further payment action" }

                // The check-in code is stored now because handleAdyenActionResult requires it
                // later. The whole response is stored because adyenAction reads threeDs2 from it,
                // and handleAdyenActionResult reads the order id, correlation id and date from it.
                state.put(OrderAttributes.latestOrderCheckInCode, response.data.order.checkInCode)
                state.put(OrderAttributesV2.createOrderPartialContentResult, response)
                false
            }

            is app.gmal.mop.mcd.order.Error -> throw GmalMopException(
                OrderError.UnknownError,
                "Failed to create order",
                null,
                emptyMap()
            )
        }

    // Maps one order status poll to the shared contract: true after recording the order, otherwise
    // an exception. The branches are checked in order, so a state in the success set wins before
    // the SUBMITTABLE checks, and the MbWay pending-payment case is checked before the polling
    // set. Pending and unrecognised states throw, which ends the current attempt with a failure.
    private fun handleOrderStatusResponse(
        result: Result<OrderStatusResponse, ErrorResponse>,
        order: ApiOrder
    ): Boolean =
        when (result) {
            is Success -> result.data.order.state.let { orderState ->
                val storeArea = result.data.order.fulfillmentArea.storeArea
                when {
                    orderState in OrderStatusConditions.success -> handleSuccessResult(
                        order,
                        result.data.order,
                        deliveryTrackingUrl = result.data.webViewURL
                    )

                    // When SUBMITTABLE is not caught by the success set, it counts as created only
                    // for the drive-thru and delivery store areas. For any other area it goes on
                    // to the later checks.
                    orderState == OrderStatus.SUBMITTABLE && storeArea == StoreArea.DRIVETHRU -> handleSuccessResult(
                        order,
                        result.data.order
                    )

                    orderState == OrderStatus.SUBMITTABLE && storeArea == StoreArea.DELIVERY -> handleSuccessResult(
                        order,
                        result.data.order,
                        deliveryTrackingUrl = result.data.webViewURL
                    )

                    (orderState == OrderStatus.FULFILLING_SUBMITTABLE_PENDING_PAYMENT ||
                        orderState == OrderStatus.SUBMITTABLE_PENDING_PAYMENT) &&
                        detailTokenPaymentMethod()?.type == PaymentMethodType.MbWay -> throw GmalMopException(
                        OrderError.UnknownError,
                        "Order not fulfilled",
                        null,
                        createExceptionMetadataV2(state.getLatestOrderCheckInCode(), result.correlationId, result.date, null)
                    )

                    // handleFailedOrder always throws, so this branch clears the stored payload
                    // and key and ends with an exception.
                    orderState in OrderStatusConditions.fail                   -> handleFailedOrder(result)

                    orderState in OrderStatusConditions.polling                -> throw GmalMopException(
                        OrderError.UnknownError,
                        "Order not fulfilled",
                        null,
                        createExceptionMetadataV2(state.getLatestOrderCheckInCode(), result.correlationId, result.date, null)
                    )

                    else                                                       -> throw GmalMopException(
                        OrderError.UnknownError,
                        "Unknown order status",
                        null,
                        createExceptionMetadataV2(state.getLatestOrderCheckInCode(), result.correlationId, result.date, null)
                    )
                }
            }

            is app.gmal.mop.mcd.order.Error -> throw GmalMopException(OrderError.UnknownError, null, null, emptyMap())
            else -> result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                throw GmalMopException(
                    OrderError.UnknownError,
                    "Could not find order status",
                    null,
                    createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date, error)
                )
            }
        }

    // Handles the reply to a submitted payment action, with the same true-or-throw contract as
    // order creation. Success and Accepted need an order in the body; when it is absent,
    // orderNotNullOrThrow throws a GenericPaymentError.
    private suspend fun handleSubmitAdyenActionResultResponse(
        result: Result<SubmitAdyenActionResultResponse, ErrorResponse>
    ): Boolean =
        when (result) {
            is Success -> handleSuccessResult(
                orderNotNullOrThrow(result.data.order, result.correlationId, result.date),
                deliveryTrackingUrl = result.data.webViewURL
            )

            is Accepted -> orderNotNullOrThrow(result.data.order, result.correlationId, result.date).let { order ->
                environment.logger.debug { "Adyen action result accepted: $result" }
                // Polls with the same waits as the Conflict branch: 5 s for attempt numbers below
                // 30 and 10 s after that. The order from the Accepted body serves as the base
                // record.
                retry(85) { attempt ->
                    delay(if (attempt < 30) 5000L else 10000L)
                    handleOrderStatusResponse(orderApi.orderStatus(order.id), order)
                }
            }

            is PartialContent -> {
                environment.logger.debug { "Adyen action result needs further payment action" }

                // Another payment step is needed. The partial-content result stored during order
                // creation must still exist, and its threeDs2 data is replaced by the new data so
                // that adyenAction can emit the next action. Returns false because no order has
                // been created yet.
                val existing = state.getOrNull(OrderAttributesV2.createOrderPartialContentResult)
                    ?: throw GmalMopException(
                        OrderError.UnknownError,
                        "Partial content was missing in state",
                        null,
                        emptyMap()
                    )

                val threeDs = result.data.threeDs2
                    ?: throw GmalMopException(
                        OrderApiError.GenericPaymentError,
                        "threeDs data was missing",
                        null,
                        emptyMap()
                    )

                // Only the threeDs2 data of the nested order changes. The stored correlation id
                // and date stay those of the original create-order response, and
                // handleAdyenActionResult keeps reporting them.
                state.put(OrderAttributesV2.createOrderPartialContentResult, existing.copy(threeDs))
                false
            }

            is app.gmal.mop.mcd.order.Error -> throw GmalMopException(
                OrderError.UnknownError,
                "Could not patch order payment",
                null,
                createExceptionMetadataV2(state.getLatestOrderCheckInCode(), result.correlationId, result.date)
            )

            else -> result.handleNonSuccessfulResponseResult { _, error, correlationId, date ->
                throw GmalMopException(
                    OrderError.UnknownError,
                    "Could not patch order payment",
                    null,
                    createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date, error)
                )
            }
        }

    // Records a created order, resets all create-order state and always returns true. When a
    // status response is given, its state decides the pod type, and its restaurantORBCode, if
    // non-null, overrides the one from the creating response.
    private fun handleSuccessResult(
        order: ApiOrder,
        orderStatusResponseData: OrderStatusResponse.Order? = null,
        deliveryTrackingUrl: String? = null
    ): Boolean {
        environment.logger.debug { "Order created: $order" }
        val storeArea = order.fulfillmentArea.storeArea.toPodType()
        val status = orderStatusResponseData?.state ?: order.state
        // The delivery channel is checked first. Otherwise a SUBMITTABLE order in an unattended
        // store area becomes SELF_RECOVER. Otherwise the mapped store area is required, so an area
        // that toPodType cannot map throws here, before anything is stored.
        val podType = when {
            channelName == deliveryChannelName -> PodType.DELIVERY
            status == OrderStatus.SUBMITTABLE && storeArea in unAttendedType -> PodType.SELF_RECOVER
            else                               -> requireNotNull(storeArea)
        }
        val mergedOrder =
            order.copy(restaurantORBCode = orderStatusResponseData?.restaurantORBCode ?: order.restaurantORBCode)

        state.put(OrderAttributes.latestOrderCheckInCode, order.checkInCode)
        // The new entry is appended rather than replacing earlier ones, so several ongoing orders
        // can coexist. latestOrderCheckInCode, set just above, decides which of them
        // latestOrderValues shows.
        state.put(
            OrderAttributesV2.createdOrdersData,
            state.getCreatedOrders() + CreatedOrderDataBuilder(
                state = state,
                bag = bag,
                order = mergedOrder,
                storeArea = podType,
                currencyFormatter = currencyFormatter,
                eatInChannelName = eatInChannelName,
                takeOutChannelName = takeOutChannelName,
                deliveryChannelName = deliveryChannelName,
                deliveryTrackingUrl = deliveryTrackingUrl
            ).build()
        )

        // Clearing the bag and removing the key, validation response, partial-content result and
        // payload means the next createOrder starts with a new key and a fresh bag validation.
        clearBag()
        cleanUpOrderSettings()
        createOrderRetry.set(false)
        state.remove(OrderAttributes.bagValidationResult)
        state.remove(OrderAttributesV2.idempotencyKey)
        state.remove(OrderAttributesV2.validateCartResponse)
        state.remove(OrderAttributesV2.createOrderPartialContentResult)
        state.remove(OrderAttributesV2.createOrderPayload)

        return true
    }

    // A stored key is reused until its time to live has passed.
    private fun idempotencyKey(now: Instant = Clock.System.now()): IdempotencyKey =
        state.getOrNull(OrderAttributesV2.idempotencyKey)
            ?.takeIf { it.timestamp.plus(idempotencyKeyTtl) > now }
            ?: createIdempotencyKey()

    // Returns the order, or throws GenericPaymentError with the latest check-in code, correlation
    // id and date as metadata.
    private fun orderNotNullOrThrow(order: ApiOrder?, correlationId: String?, date: String?): ApiOrder =
        order ?: throw GmalMopException(
            OrderApiError.GenericPaymentError,
            "threeDs data was missing",
            null,
            createExceptionMetadataV2(state.getLatestOrderCheckInCode(), correlationId, date)
        )

    // Used on failures that end an attempt. Dropping the key makes the next createOrder send a new
    // one, and resetting the flag re-arms the single GatewayTimeout resend.
    private fun removeCreateOrderState() {
        state.remove(OrderAttributesV2.idempotencyKey)
        state.remove(OrderAttributesV2.createOrderPayload)
        createOrderRetry.set(false)
    }

    // Each EatingLocation maps to one configured channel name. With the companion defaults, EatIn
    // maps to GMAL_EATIN and both TakeOut and the default channel map to GMAL_PICKUP.
    private fun EatingLocation.toChannel() = when (this) {
        EatingLocation.EatIn    -> eatInChannelName
        EatingLocation.TakeOut  -> takeOutChannelName
        EatingLocation.Delivery -> deliveryChannelName
    }

    // Adds V2-only settings to the shared configuration. Module.create replaces each null with a
    // default, except bagFeeCartId, which stays null.
    class Configuration : Order.Configuration() {
        /**
         * These are the product codes of the bag-fee and delivery-fee lines. Validated carts drop
         * products with these codes before the bag is refilled, and toBagValues uses deliveryFeeId
         * to take the fee out of the subtotals.
         */
        var bagFeeCartId: Long? = null
        var deliveryFeeId: Long? = null

        var eatInChannelName: String? = null

        var takeOutChannelName: String? = null

        var deliveryChannelName: String? = null

        var defaultChannelName: String? = null

        /**
         * ISO-8601 duration text such as PT10M. create throws IllegalArgumentException when the
         * text cannot be parsed.
         */
        var idempotencyKeyTtl: String? = null
    }

    // Builds the display values of one created order using the given catalog repository. The total
    // is cartTotal.finalAmount passed through toCurrencyMajorUnit and then formatted, and each
    // delivery field is null when the order has no delivery information.
    private fun CreatedOrderData.toOrderValues(repositoryV1: RestaurantCatalogRepository): OrderValues {
        val builder = OrderValuesProductsBuilderV2(repositoryV1)
        val orderDisplayNumber = order.displayNumber
        val checkInCode = order.checkInCode
        val orderLocationId = locationId
        val orderPodType = podType
        val orderEatingLocation = eatingLocation
        val products = builder.build(order)
        val promotions = builder.buildPromotions(order)
        val restaurantId = order.restaurantId.toInt()
        val information = OrderValues.DeliveryInformation(
            deliveryInformation?.restaurantComment,
            deliveryInformation?.deliveryInstruction,
            deliveryInformation?.deliveryTrackingUrl
        )
        val totalAmount = currencyFormatter.format(order.cartTotal.finalAmount.toCurrencyMajorUnit())
        return OrderValues(
            restaurantId,
            orderDisplayNumber,
            checkInCode,
            orderLocationId,
            orderEatingLocation,
            orderPodType,
            products,
            promotions,
            totalAmount,
            information
        )
    }

    // Refills the bag from a validation result and publishes the counts of removed items. Fee
    // lines are filtered out so the server's delivery-fee and bag-fee products never enter the
    // bag; with a null fee id, that comparison keeps every product. Example: 2 removed products
    // and 1 removed promotion store counts 2 and 1, and the promotion is passed to
    // unReservePromotions.
    private fun updateStateWithValidateBagResult(
        result: ValidateCartResult,
        validateCartError: BagValidationApiError? = null
    ) {
        replaceProductsInBag(
            result.bagProducts.filter { product ->
                product.productCode != deliveryFeeId && product.productCode != bagFeeCartId
            }
        )
        replacePromotionsInBag(result.bagPromotions)
        state.put(
            OrderAttributes.bagValidationResult,
            BagValidationResult(
                validateCartError,
                result.removedBagProducts.size,
                result.removedBagPromotions.size
            )
        )
        result.removedBagPromotions.takeIf { it.isNotEmpty() }?.let { unReservePromotions(it) }
    }

    // Validates the current bag for channelName and records the outcome as bagValidationResult.
    // Earlier results are removed first, so an empty bag ends with neither a response nor a result
    // stored. A server answer that cannot be read is recorded as UnknownError rather than thrown.
    private suspend fun validateBag(channelName: String) {
        fun unknownError() {
            state.put(
                OrderAttributes.bagValidationResult,
                BagValidationResult(BagValidationApiError.UnknownError)
            )
        }

        // checkNotNull throws IllegalStateException before any state is cleared, so a missing
        // restaurant id leaves the previous validation results in place.
        val restaurantId = checkNotNull(state.getRestaurantId()) { "restaurantId is null" }
        val originalProducts = bag.products()
        val originalPromotions = bag.promotions()
        state.remove(OrderAttributesV2.validateCartResponse)
        state.remove(OrderAttributes.bagValidationResult)

        if (originalProducts.isEmpty() && originalPromotions.isEmpty()) {
            return
        }

        val repository = restaurantCatalogRepositoryFactory()
        val bagFeeChoices = getBagFeeChoices(repository)
        val request = bag.toValidateCartRequest(
            channelName,
            restaurantId,
            repository,
            bagFeeChoices
        )

        val result = orderApi.validateCart(request)
        if (result is Success) {
            environment.logger.debug { "Cart validated: $result" }
            // The raw response is stored before the bag is rebuilt, because bagValues maps every
            // non-null stored response. A successful validation also marks the restaurant open.
            state.put(OrderAttributesV2.validateCartResponse, result)
            state.put(OrderAttributes.isRestaurantOpen, true)

            // Only IllegalStateException is caught here, whereas the BadRequest branch below
            // catches any Throwable. Any other exception from building the result leaves this
            // method after the response and open flag have already been stored.
            val validateBagResult = try {
                createValidateCartResult(
                    result.data,
                    originalProducts,
                    originalPromotions,
                    currencyFormatter,
                    deliveryFeeId,
                    bagFeeCartId
                )
            } catch (t: IllegalStateException) {
                environment.logger.debug(t) { "Could not create the cart validation result" }
                unknownError()
                return
            }
            updateStateWithValidateBagResult(validateBagResult)
            environment.logger.debug { "Bag validation result: $validateBagResult" }
        } else if (result is BadRequest) {
            environment.logger.debug { "Cart validation rejected: $result" }
            val (validateCartError, validateBagResult) = try {
                // The error code decides both the user-facing error and how extensions are read.
                // ORDR11017 decodes InvalidOffersResult with no error; ORDR10082 uses only the
                // original bag; the three store-closed codes also mark the restaurant closed; any
                // other code decodes CartValidationResult with no error. Missing extensions make
                // checkNotNull throw into the catch below.
                when (result.data.errorCode) {
                    OrderApiErrorCode.ORDR11017 -> null to createValidateCartResult(
                        defaultJson.decodeFromJsonElement<InvalidOffersResult>(checkNotNull(result.data.extensions)),
                        originalProducts,
                        originalPromotions
                    )

                    OrderApiErrorCode.ORDR10082 -> BagValidationApiError.UnfulfilledConditionInOffer to createValidateCartResult(
                        originalProducts,
                        originalPromotions
                    )

                    OrderApiErrorCode.ORDR10003,
                    OrderApiErrorCode.ORDR10005,
                    OrderApiErrorCode.ORDR10012 -> {
                        // isRestaurantOpen is set to false before decoding, so it stays false even
                        // when the decode then fails and UnknownError is recorded.
                        state.put(OrderAttributes.isRestaurantOpen, false)
                        BagValidationApiError.StoreClosed to createValidateCartResult(
                            repository,
                            defaultJson.decodeFromJsonElement<CartValidationResult>(checkNotNull(result.data.extensions)),
                            originalProducts,
                            originalPromotions
                        )
                    }

                    else                        -> null to createValidateCartResult(
                        repository,
                        defaultJson.decodeFromJsonElement<CartValidationResult>(checkNotNull(result.data.extensions)),
                        originalProducts,
                        originalPromotions
                    )
                }
            } catch (t: Throwable) {
                environment.logger.debug(t) { "Could not create the cart validation result for $result" }
                unknownError()
                return
            }
            updateStateWithValidateBagResult(validateBagResult, validateCartError)
            environment.logger.debug { "Bag validation result: $validateBagResult" }
        } else {
            // Any other result type is recorded as UnknownError, and no response is stored.
            unknownError()
        }
    }

    // Pairs the current channel with the delivery channel name, so the receiver can tell whether
    // the current channel is the delivery one.
    internal fun DeliveryChannelData(): DeliveryChannelData {
        return DeliveryChannelData(channelName, deliveryChannelName)
    }

    // Needs the recent orders stored by refreshRecentOrders. Throws IllegalArgumentException when
    // none are stored or when no order has recentOrderId. Otherwise the matched order goes through
    // validatedCartWithRecentOrder with the current catalog repository, the products are added to
    // the bag, and the method returns true.
    override suspend fun addRecentOrderToBag(recentOrderId: String): Boolean {
        val recentOrder = state.getOrNull(OrderAttributesV2.ordersResult)
            ?: throw IllegalArgumentException("Missing recent orders response")
        val orderData = recentOrder.data.recentOrders.find { it.id == recentOrderId }
            ?: throw IllegalArgumentException("Could not find recent order with a matching id")
        val repository = restaurantCatalogRepositoryFactory()
        bag.putAllProducts(validatedCartWithRecentOrder(orderData, repository))
        return true
    }

    // Entry of the createdOrdersData list in state. @Serializable lets kotlinx.serialization
    // encode it, and the defaulted fields may be absent when decoding.
    @Serializable
    data class CreatedOrderData(
        val order: ApiOrder,
        val createdAt: Instant,
        val locationId: String?,
        val podType: PodType,
        val eatingLocation: EatingLocation?,
        val usedOffers: List<UsedOffer> = emptyList(),
        val deliveryInformation: OrderValues.DeliveryInformation? = null,
        val totalAmount: String? = null
    ) {
        @Serializable
        data class UsedOffer(
            val id: Int,
            val reservedOfferId: String,
            val name: String
        )
    }

    // Companion that acts as the Module for OrderV2: create turns a Configuration into an
    // instance, and key registers it under the name OrderV2.
    companion object Module : app.gmal.mop.Module<OrderV2, OrderV2.Configuration> {
        private const val DEFAULT_CHANNEL_NAME = "GMAL_PICKUP"
        private const val DEFAULT_DELIVERY_CHANNEL_NAME = "GMAL_DELIVERY"
        /**
         * With no delivery fee id configured, no cart line is treated as a delivery fee, either
         * when refilling the bag or when computing subtotals.
         */
        private val DEFAULT_DELIVERY_FEE_ID: Nothing? = null
        private const val DEFAULT_EAT_IN_CHANNEL_NAME = "GMAL_EATIN"
        private const val DEFAULT_IDEMPOTENCY_KEY_TTL = "PT10M"
        private const val DEFAULT_TAKE_OUT_CHANNEL_NAME = "GMAL_PICKUP"

        override val key: AttributeKey<OrderV2> = AttributeKey("OrderV2")

        override fun create(app: GmalMopApplication, configure: OrderV2.Configuration.() -> Unit): OrderV2 {
            val configuration = OrderV2.Configuration().apply(configure)
            // Example: the default PT10M gives a ten-minute time to live. Text that is not an
            // ISO-8601 duration is rejected, and the rethrown message quotes the configured value
            // along with the parser's exception.
            val idempotencyKeyTtl = try {
                Duration.parseIsoString(configuration.idempotencyKeyTtl ?: DEFAULT_IDEMPOTENCY_KEY_TTL)
            } catch (exception: IllegalArgumentException) {
                throw IllegalArgumentException(
                    "Invalid config idempotencyKeyTtl, expected ISO-8601 period string, was: ${configuration.idempotencyKeyTtl}",
                    exception
                )
            }
            // requireNotNull fails with the message "Missing required orderApiBaseUrl" when no
            // base URL is configured, before any other part of the module is built.
            val orderApi = OrderApi(
                app.defaultHttpClientEngine,
                Url(requireNotNull(configuration.orderApiBaseUrl) {
                    "Missing required orderApiBaseUrl"
                }),
                configuration.requireClientId(),
                configuration.requireMarketId(),
                configuration.requireSesLanguageCountryCode(),
                configuration.recentOrdersLimit,
                app,
                app.environment.env
            )

            val currencyFormatter = configuration.createCurrencyFormatter()
            val energyFormatter = configuration.createEnergyFormatter()
            val tinValidator = configuration.createTinValidator()
            val ongoingOrderValidator = OngoingOrderValidatorV2(
                configuration.attendedOrderValidTimeMinutes,
                configuration.unAttendedOrderValidTimeMinutes
            )
            val applicationState = app.state
            val stateStore = configuration.createStateStore(
                app.environment,
                "OrderV2",
                OrderAttributeKeySerializersV2.all
            )
            val state = configuration.createDefaultState(app.environment, stateStore) { applicationState }
            // Expired created orders are pruned before the instance exists, so the first emissions
            // of the ongoing-order flows reflect only orders the validator still calls ongoing.
            state.clearExpiredOngoingOrders(ongoingOrderValidator)
            state.removePaperBagRelatedProducts()
            // The factory calls app.restaurantCatalogRepository() on every use rather than keeping
            // one result.
            val restaurantCatalogRepositoryFactory: suspend () -> RestaurantCatalogRepository =
                { app.restaurantCatalogRepository() }
            val currencyCode = configuration.requireCurrencyCode()

            // Each delivery and payment supplier is a lambda over app, so it is read at the moment
            // it is called, not here.
            return OrderV2(
                environment = app.environment,
                state = state,
                applicationState = applicationState,
                orderApi = orderApi,
                currencyFormatter = currencyFormatter,
                energyFormatter = energyFormatter,
                currencyCode = currencyCode,
                ongoingOrderValidator = ongoingOrderValidator,
                restaurantCatalogRepositoryFactory = restaurantCatalogRepositoryFactory,
                tinValidator = tinValidator,
                stateStore = stateStore,
                orderErrorMappingOverrides = configuration.orderErrorMappingOverrides,
                unReservePromotions = configuration.unReservePromotions,
                disableKeepBagOnRestaurantChange = configuration.disableKeepBagOnRestaurantChange,
                defaultChannel = configuration.defaultChannelName ?: DEFAULT_CHANNEL_NAME,
                dateTimeFormat = configuration.dateTimeFormat,
                showBagOptionInFcTakeOut = configuration.showBagOptionInFCTakeOut,
                showBagOptionInFcEatIn = configuration.showBagOptionInFCEatIn,
                showBagOptionInDriveThru = configuration.showBagOptionInDriveThru,
                showBagOptionInCurbSide = configuration.showBagOptionInCurbSide,
                showBagOptionInTableService = configuration.showBagOptionInTableService,
                eatInChannelName = configuration.eatInChannelName ?: DEFAULT_EAT_IN_CHANNEL_NAME,
                takeOutChannelName = configuration.takeOutChannelName ?: DEFAULT_TAKE_OUT_CHANNEL_NAME,
                deliveryChannelName = configuration.deliveryChannelName ?: DEFAULT_DELIVERY_CHANNEL_NAME,
                idempotencyKeyTtl = idempotencyKeyTtl,
                deliveryOptionResult = { deliveryOptionResult(app) },
                selectedAddress = { selectedAddress(app) },
                deliveryFeeId = configuration.deliveryFeeId ?: DEFAULT_DELIVERY_FEE_ID,
                detailTokenPaymentMethod = { detailTokenPaymentMethod(app) },
                storedPaymentMethod = { storedPaymentMethod(app) },
                cashPaymentMethod = { cashPaymentMethod(app) },
                bagFeeCartId = configuration.bagFeeCartId,
                disableRecentOrders = configuration.disableRecentOrders
            )
        }
    }

    // Emits only after a cart validation response has been stored. filterNotNull drops the removal
    // done by validateBag and handleSuccessResult, so clearing does not emit empty values.
    override fun bagValues(): PFlow<BagValues> = state.flow(OrderAttributesV2.validateCartResponse)
        .filterNotNull()
        .map { BagValues(it, this) }
        .asPFlow(environment)

    // Each emission fetches the catalog repository and its current menu products, so the suspend
    // factory runs inside the flow. An absent orders result or an empty list gives an empty list.
    override fun recentOrders(): PFlow<List<RecentOrder>> = state.flow(OrderAttributesV2.ordersResult)
        .map { it?.data }
        .map { it?.recentOrders.orEmpty() }
        .map { recentOrders ->
            val repository = restaurantCatalogRepositoryFactory()
            RecentOrderProductsBuilderV2(repository).buildOrders(
                recentOrders,
                environment.logger,
                dateTimeFormat,
                repository.timeZoneRules,
                repository.currentMenuProducts()
            )
        }
        .asPFlow(environment)

    // True only when the stored orders result holds at least one recent order.
    override fun hasRecentOrders(): PFlow<Boolean> = state.getOrdersFlow()
        .map { it?.data }
        .map { it?.recentOrders }
        .map { !it.isNullOrEmpty() }
        .asPFlow(environment)

    // Whether an order is ongoing is decided by OngoingOrderValidatorV2, not by its server state,
    // so an order leaves this view when the validator says so.
    override fun hasOngoingOrders(): PFlow<Boolean> = state.getCreatedOrdersFlow()
        .map { orders -> orders.any { ongoingOrderValidator.isOngoing(it) } }
        .asPFlow(environment)

    override fun isDelivery(): Boolean = channelName == deliveryChannelName

    // Expired orders are filtered out each time the stored list is emitted, but they stay in
    // state; clearExpiredOngoingOrders removes them from state.
    override fun allOngoingOrderValues(): PFlow<List<OrderValues>> = state.getCreatedOrdersFlow()
        .map { createdOrders -> createdOrders.filter { ongoingOrderValidator.isOngoing(it) } }
        .map { createdOrders ->
            val repository = restaurantCatalogRepositoryFactory()
            createdOrders.map { createdOrderData -> createdOrderData.toOrderValues(repository) }
        }
        .asPFlow(environment)

    // An absent polling state reads as idle. Only the Conflict branch of order creation stores
    // polling, and it removes it again when its loop ends.
    override fun orderCreationStatus(): PFlow<OrderCreationStatusType> = state.getPollingStateFlow()
        .map { it ?: OrderCreationStatusType.idle }
        .asPFlow(environment)

    // Re-evaluates when either the created orders or the latest check-in code changes;
    // distinctUntilChanged stops a repeated, equal code from rebuilding the values. Emits null
    // when the latest code points at no ongoing order.
    override fun latestOrderValues(): PFlow<OrderValues?> = combine(
        state.flow(OrderAttributesV2.createdOrdersData),
        state.flow(OrderAttributes.latestOrderCheckInCode).distinctUntilChanged()
    ) { createdOrders, latestOrderCheckInCode ->
        createdOrders
            ?.filter { ongoingOrderValidator.isOngoing(it) }
            ?.find { it.order.checkInCode == latestOrderCheckInCode }
    }
        .map {
            it?.let { createdOrderData ->
                createdOrderData.toOrderValues(restaurantCatalogRepositoryFactory())
            }
        }.asPFlow(environment)

    // Matches the argument only against each ongoing order's check-in code. Returns null when none
    // matches or no orders are stored.
    override suspend fun orderValues(checkInCodeOrDeliveryTrackingId: String): OrderValues? {
        val createdOrderData = state.getOrNull(OrderAttributesV2.createdOrdersData)
            ?.filter { ongoingOrderValidator.isOngoing(it) }
            ?.find { it.order.checkInCode == checkInCodeOrDeliveryTrackingId }
            ?: return null
        return createdOrderData.toOrderValues(restaurantCatalogRepositoryFactory())
    }

    // Drops the pending payment action and the idempotency key, so the next createOrder sends a
    // new key. clearAdyenAction below performs the same two removals.
    fun clearLatestOrderId() {
        state.remove(OrderAttributesV2.createOrderPartialContentResult)
        state.remove(OrderAttributesV2.idempotencyKey)
    }

    override fun clearAdyenAction() {
        state.remove(OrderAttributesV2.createOrderPartialContentResult)
        state.remove(OrderAttributesV2.idempotencyKey)
    }

    // Performs the same pruning as at construction, on demand.
    override fun clearExpiredOngoingOrders() {
        state.clearExpiredOngoingOrders(ongoingOrderValidator)
    }

    // Collecting this flow is what arms handleAdyenActionResult: each emitted action sets the
    // flag, and the next handleAdyenActionResult call consumes it. Stored results without threeDs2
    // emit nothing and arm nothing.
    override fun adyenAction(): PFlow<AdyenAction> = state.flow(OrderAttributesV2.createOrderPartialContentResult)
        .filterNotNull()
        .mapNotNull { it.data.threeDs2 }
        .map { AdyenAction(it) }
        .onEach { handleAdyenActionResultEnabled.set(true) }
        .asPFlow(environment)

    override suspend fun refreshOngoingOrders(): Boolean {
        // No etag is sent, so the ongoing orders are always rebuilt from the server list.
        // NotModified leaves the created orders as they are.
        val response = orderApi.getOrders(null)
        return when (response) {
            is Success -> {
                environment.logger.debug { "Ongoing orders refreshed: $response" }
                // Only SUBMITTABLE and FULFILLED orders are kept. A store area with no pod type
                // becomes COUNTER, and a SUBMITTABLE order in an unattended area becomes
                // SELF_RECOVER, as in handleSuccessResult. The result replaces the whole stored
                // list, so entries missing from the server's answer are dropped.
                val orders = response.data
                    .recentOrders
                    .filter { order -> order.state == OrderStatus.SUBMITTABLE || order.state == OrderStatus.FULFILLED }
                    .map { order ->
                        var podType = order.fulfillmentArea.storeArea.toPodType() ?: PodType.COUNTER
                        if (order.state == OrderStatus.SUBMITTABLE && unAttendedType.contains(podType)) {
                            podType = PodType.SELF_RECOVER
                        }
                        CreatedOrderDataBuilder(
                            order = order,
                            storeArea = podType,
                            currencyFormatter = currencyFormatter,
                            eatInChannelName = eatInChannelName,
                            takeOutChannelName = takeOutChannelName,
                            deliveryChannelName = deliveryChannelName
                        ).build()
                    }
                state.put(OrderAttributesV2.createdOrdersData, orders)

                true
            }

            is NotModified -> true

            is Accepted, is PartialContent, is BadRequest, is NotFound, is Unknown, is Conflict, is app.gmal.mop.mcd.order.Error, is FailedDependency, is GatewayTimeout -> false
        }
    }

    override suspend fun refreshRecentOrders(): Boolean {
        // When recent orders are disabled, the cached result is removed and the refresh still
        // reports success.
        if (disableRecentOrders) {
            state.remove(OrderAttributesV2.ordersResult)
            return true
        }
        // The cached etag lets the server answer NotModified, which keeps the cached result. With
        // no cache, the etag is null.
        val response = orderApi.getOrders(state.getOrNull(OrderAttributesV2.ordersResult)?.etag)
        return when (response) {
            is Success -> {
                environment.logger.debug { "Recent orders refreshed: $response" }
                state.put(OrderAttributesV2.ordersResult, response)
                true
            }

            is NotModified -> true
            is Accepted, is PartialContent, is BadRequest, is NotFound, is Unknown, is Conflict, is app.gmal.mop.mcd.order.Error, is FailedDependency, is GatewayTimeout -> false
        }
    }

    // Places an order from the current bag, and the order of steps matters. The payload is stored
    // in state before the request so a GatewayTimeout resend can replay it. idempotencyKey()
    // either reuses the stored key within its time to live or stores a new one.
    override suspend fun createOrder(
        orderData: OrderData,
        deliveryData: DeliveryData
    ) {
        if (!createOrderEnabled.compareAndSet(true, false)) {
            environment.logger.warn { "Order creation is already in progress" }
            return
        }
        try {
            // Delivery orders send the delivery channel, the current delivery option and the
            // DELIVERY store area, with no point of distribution. All other orders send the eating
            // location's channel and the point of distribution, and throw when the pod has no
            // eating location or no point of distribution is stored.
            val (channel, deliveryOptionResponse, storeAreaData, pod) = when {
                channelName == deliveryChannelName -> Quad(
                    deliveryChannelName,
                    deliveryOptionResult(),
                    StoreArea.DELIVERY,
                    null
                )

                else                             -> {
                    val eatingLocation = requireNotNull(eatingLocationForCurrentPod) {
                        "Missing eating location for POD that requires a choice"
                    }
                    val channelNameData = eatingLocation.toChannel()
                    val pointOfDistribution = state.getPointOfDistribution()
                        ?: throw GmalMopException(
                            OrderError.MissingPointOfDistribution,
                            null,
                            null,
                            emptyMap()
                        )
                    Quad(channelNameData, null, null, pointOfDistribution)
                }
            }
            val bagFeeRepository = restaurantCatalogRepositoryFactory()
            val bagFeeChoices = getBagFeeChoices(bagFeeRepository)
            val restaurantId = requireNotNull(state.getRestaurantId()) { "Missing restaurant id" }
            val repositoryV1 = restaurantCatalogRepositoryFactory()
            val bagProducts = bag.products()
            val bagPromotions = bag.promotions()
            val deviceInfo = environment.deviceInfo
            val locationId = state.getLocationId()
            val tinData = state.getTinData()
            val deliveryAddress = selectedAddress()
            val detailTokenPaymentOption = detailTokenPaymentMethod()
            val storedPaymentOption = storedPaymentMethod()
            val cashPaymentOption = cashPaymentMethod()
            val payload = CreateOrderRequestBuilderV2(
                orderData,
                bagProducts,
                bagPromotions,
                detailTokenPaymentOption,
                storedPaymentOption,
                cashPaymentOption,
                restaurantId,
                pod,
                channel,
                locationId,
                repositoryV1,
                tinData,
                deviceInfo,
                deliveryAddress,
                deliveryOptionResponse,
                deliveryData,
                storeAreaData,
                bagFeeChoices
            ).build()
            state.put(OrderAttributesV2.createOrderPayload, payload)

            if (channelName == deliveryChannelName) {
                handleOrderCreationResponse(orderApi.createDeliveryOrder(payload, idempotencyKey()))
            } else {
                handleOrderCreationResponse(orderApi.createOrder(payload, idempotencyKey()))
            }
        } catch (t: Throwable) {
            // The guard is re-armed on both paths, so a failed order never blocks the next
            // createOrder call.
            createOrderEnabled.set(true)
            throw t
        }
        createOrderEnabled.set(true)
    }

    // Set only by adyenAction emissions and cleared by handleAdyenActionResult, so each emitted
    // action allows one submission.
    private val handleAdyenActionResultEnabled = AtomicFlag(false)

    // Submits the payment action result for the order stored by the PartialContent branch. Each
    // missing piece throws a dedicated GmalMopException from inside the requireNotNull message
    // lambda, with whatever correlation id and date are stored. The flag is consumed first, so a
    // call that then throws needs a new adyenAction emission before it can run again.
    override suspend fun handleAdyenActionResult(result: AdyenActionResult, browserInfo: String) {
        if (!handleAdyenActionResultEnabled.compareAndSet(true, false)) {
            environment.logger.warn { "No adyen action is awaiting a result" }
            return
        }
        val correlationId = state.getOrNull(OrderAttributesV2.createOrderPartialContentResult)?.correlationId
        val date = state.getOrNull(OrderAttributesV2.createOrderPartialContentResult)?.date
        val orderId = requireNotNull(state.getOrNull(OrderAttributesV2.createOrderPartialContentResult)?.data?.order?.id) {
                throw GmalMopException(
                    OrderError.MissingOrderIdForAdyenAction,
                    "Could not submit 3ds data. order.id is missing internally",
                    null,
                    emptyMap()
                )
        }

        // decodeFromString throws a SerializationException when result.json does not match
        // ParsedAdyenResultJsonData.
        val adyenData = defaultJson.decodeFromString(ParsedAdyenResultJsonData.serializer(), result.json)

        val checkInCode = requireNotNull(state.getLatestOrderCheckInCode()) {
                val exceptionMetadata = createExceptionMetadata(correlationId = correlationId, date = date)
                throw GmalMopException(
                    OrderError.MissingCheckInCodeForAdyenAction,
                    "Could not submit 3ds data. Order checkInCode is missing internally",
                    null,
                    exceptionMetadata
                )
        }

        val adyenActionPayload: AdyenActionResultRequest = requireNotNull(adyenData.toApiRequestPayload(browserInfo)) {
                val exceptionMetadata = createExceptionMetadata(checkInCode, correlationId, date)
                throw GmalMopException(
                    OrderError.MissingAdyenActionResultData,
                    "Missing result data in adyen result",
                    null,
                    exceptionMetadata
                )
        }

        handleSubmitAdyenActionResultResponse(
            orderApi.submitAdyenActionResult(orderId, checkInCode, adyenActionPayload)
        )
    }

    override suspend fun togglePaperBagProduct(reward: Boolean) {
        // When the catalog has bags disabled, the paper bag is forced off regardless of reward.
        val paperBagEnabled = restaurantCatalogRepositoryFactory().restaurantCatalogBagInformation.enabled
        when {
            paperBagEnabled -> state.put(OrderAttributes.isPaperBagAdded, reward)
            else            -> state.put(OrderAttributes.isPaperBagAdded, false)
        }
    }

    override suspend fun togglePaperBagProductAndValidate(reward: Boolean) {
        togglePaperBagProduct(reward)
        // Uses the first eating location reported for the current pod. With none, the bag is
        // validated for the take-out channel.
        val eatingLocation = eatingLocationForCurrentPod().firstOrNull()
        val channelName = when {
            eatingLocation == null -> takeOutChannelName
            else                   -> eatingLocation.toChannel()
        }
        validateBag(channelName)
    }

    override suspend fun validateBagWithoutUserSelectedPriceType() {
        togglePaperBagProduct(false)
        // Without a current channel, the configured default channel is used.
        val channelName = channelName ?: defaultChannel
        validateBag(channelName)
    }

    override suspend fun validateBagWithUserSelectedPriceType() {
        // Chooses the channel the same way as togglePaperBagProductAndValidate, after switching
        // the paper bag on.
        togglePaperBagProduct(true)
        val eatingLocation = eatingLocationForCurrentPod().firstOrNull()
        val channelName = when {
            eatingLocation == null -> takeOutChannelName
            else                   -> eatingLocation.toChannel()
        }
        validateBag(channelName)
    }

    override fun removePaperBagRelatedProducts() {
        state.put(OrderAttributes.isPaperBagAdded, false)
    }

    // Asks the catalog whether a paper bag can be offered for the cart built from the current bag,
    // with an empty list passed as the second argument to toCart.
    override suspend fun getPaperBagAvailability(): PaperBagAvailability {
        return restaurantCatalogRepositoryFactory().getPaperBagAvailability(
            bag.toCart(
                restaurantCatalogRepositoryFactory(),
                emptyList()
            )
        )
    }
}

/**
 * An absent list reads as empty.
 */
internal val State.createdOrders: List<CreatedOrderData> get() = getOrNull(OrderAttributesV2.createdOrdersData).orEmpty()

internal val State.createdOrdersFlow: Flow<List<CreatedOrderData>> get() = flow(OrderAttributesV2.createdOrdersData).map { it.orEmpty() }

/**
 * Null when no latest check-in code is stored or no created order has that code. Unlike
 * latestOrderValues, it does not check whether the order is still ongoing.
 */
val State.latestOrderV2: CreatedOrderData? get() {
    val latestOrderCheckInCode = getLatestOrderCheckInCode() ?: return null
    return createdOrders.firstOrNull { it.order.checkInCode == latestOrderCheckInCode }
}

internal val State.ordersFlow: Flow<Success<OrdersResponse, OrderErrorResponse>?> get() = flow(OrderAttributesV2.ordersResult)

internal val State.pollingStateFlow: Flow<OrderCreationStatusType> get() = flow(OrderAttributesV2.pollingState).map { it }

/**
 * Turns a cart validation response into display strings, combining amounts before
 * toCurrencyMajorUnit. Example: a gross of 1250 with a delivery-fee item of original amount 250
 * gives a subtotal computed from 1000. The total uses totalDue when present and gross otherwise,
 * and a zero fiscal rounding adjustment gives null.
 */
internal fun ValidateCartResponse.toBagValues(currencyFormatter: CurrencyFormatter, deliveryFeeId: Long?): BagValues {
    val taxes = cartTotal.taxes.map { BagValues.TaxValue(it.type, currencyFormatter.format(it.amount.toCurrencyMajorUnit())) }
    val totalTaxAmount = cartTotal.taxes.sumOf { it.amount }
    // With a null deliveryFeeId no item matches, so the subtotals come from the full gross and
    // net, and deliveryFeeValue is null.
    val deliveryFeeItem = cartTotal.items.firstOrNull { deliveryFeeId != null && it.id == deliveryFeeId }
    val deliveryFeeWithCurrency = deliveryFeeItem?.originalAmount?.let { BagValues.DeliveryFee(currencyFormatter.format(it.toCurrencyMajorUnit())) }
    return BagValues(
        total = currencyFormatter.format(cartTotal.totalDue?.toCurrencyMajorUnit() ?: cartTotal.gross.toCurrencyMajorUnit()),
        subtotal = currencyFormatter.format((cartTotal.gross - (deliveryFeeItem?.originalAmount ?: 0)).toCurrencyMajorUnit()),
        subtotalNet = currencyFormatter.format(cartTotal.net.toCurrencyMajorUnit()),
        subtotalNetSM = currencyFormatter.format((cartTotal.net - (deliveryFeeItem?.originalAmount ?: 0)).toCurrencyMajorUnit()),
        discount = currencyFormatter.format(cartTotal.originalAmount.minus(cartTotal.finalAmount).toCurrencyMajorUnit()),
        taxAmount = currencyFormatter.format(totalTaxAmount.toCurrencyMajorUnit()),
        displaySubtotal = "-",
        taxes = taxes,
        deliveryFeeValue = deliveryFeeWithCurrency,
        roundingAdjust = cartTotal.fiscalRoundingAdjust.takeIf { it != 0 }?.let { currencyFormatter.format(it.toCurrencyMajorUnit()) }
    )
}

private const val RETRY_AMOUNT = 30
private const val INCREASED_RETRY_AMOUNT = 55
private const val ORDERS_DELAY = 5000L
private const val INCREASED_DELAY = 10000L

private const val GENERIC_PATCH_ORDER_PAYMENT_ERROR_MESSAGE = "Could not patch order payment"

/**
 * Rewrites the stored created orders, keeping only those the validator still calls ongoing, and
 * drops the latest check-in code if it no longer points at any of them. Example: with orders A and
 * B and latest code B, if B has expired only A stays and the latest code is removed. With no
 * stored list, nothing changes.
 */
internal fun State.clearExpiredOngoingOrders(ongoingOrderValidator: OngoingOrderValidatorV2) {
    getOrNull(OrderAttributesV2.createdOrdersData)?.let { existingOrders ->
        val cleanOrders = existingOrders.filter { order ->
            ongoingOrderValidator.isOngoing(order)
        }
        put(OrderAttributesV2.createdOrdersData, cleanOrders)
        val latestOrderCheckInCode = getLatestOrderCheckInCode()
        if (cleanOrders.none { it.order.checkInCode == latestOrderCheckInCode }) {
            remove(OrderAttributes.latestOrderCheckInCode)
        }
    }
}

/**
 * Rebuilds the response as nested copies down to the order, replacing only the threeDs field and
 * keeping the rest of the partial-content result.
 */
internal fun PartialContent<app.gmal.mop.mcd.order.v2.api.CreateOrderResponse, ErrorResponse>.copy(threeDs: app.gmal.mop.mcd.order.CreateOrderResponse.Response.ThreeDs2): PartialContent<app.gmal.mop.mcd.order.v2.api.CreateOrderResponse, ErrorResponse> =
    copy(data = data.copy(order = data.order.copy(threeDs = threeDs)))
