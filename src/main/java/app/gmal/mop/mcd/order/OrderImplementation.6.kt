package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderStatusConditions
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.asPFlow

import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Most of the Order surface is delegated to the injected collaborators. Persistable goes to
 * createdOrderDataRepository, so persisting this object persists the created-order data. Stateful
 * and Disposable are implemented here rather than delegated.
 */
internal class OrderImplementation(
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val crashlytics: Crashlytics,
    private val state: State,
    private val sharedState: State,
    private val orderConfiguration: OrderConfiguration,
    private val orderValidator: OrderValidator,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val bag: Bag,
    private val deliveryDataProvider: DeliveryDataProvider,
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val validateCartRepository: ValidateCartRepositoryImpl,
    private val orderSettings: OrderSettingsImplementation,
    stateStore: StateStore,
    appName: String,
    eventHandler: OrderEventHandler,
    isDeliveryEnabled: Boolean,
    private val channelNames: ChannelNames,
    currencyCode: String,
    isAutoValidationEnabled: Boolean,
    tinValidator: TinValidator,
    val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
    val scheduledOrderStateProvider: ScheduledOrderStateProvider
) : Order,
    DeliveryDataProvider by deliveryDataProvider,
    OrderEventBuilder by OrderEventBuilderImplementation(
        appName,
        eventHandler,
        isDeliveryEnabled,
        channelNames,
        currencyCode,
        crashlytics
    ),
    ScheduledOrderProvider by scheduledOrderStateProvider,
    ValidateCartRepository by validateCartRepository,
    CreatedOrderDataRepository by createdOrderDataRepository,
    OrderSettings by orderSettings,
    Persistable by createdOrderDataRepository,
    Stateful,
    Disposable {

    /**
     * Add items from recent order into current bag.
     */
    override suspend fun addRecentOrderToBag(recentOrderId: String): PNullableResult<Boolean> =
        try {
            // Stays null when no created order has recentOrderId, so the result is Success(null).
            // That keeps "order not found" apart from false, which means the item limit was hit.
            var isSuccess: Boolean? = null
            // firstOrNull reads only the current list of created orders and stops collecting. If
            // the flow ends without emitting, the result is also Success(null).
            state
                .createdOrdersFlow
                .map { createdOrders -> createdOrders.firstOrNull { it.order.id == recentOrderId } }
                .firstOrNull()
                ?.let {
                    // A scheduled time is passed only on the delivery channel. Other channels
                    // validate the recent order without one.
                    val scheduledOrderTime =
                        if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) getScheduledTime() else null
                    val oldProductQuantity = bag.products().sumOf { it.quantity }
                    // Products inside promotions count toward the item limit as well as plain bag
                    // products.
                    val oldPromotionProductQuantity =
                        bag.promotions().flatMap { it.products }.sumOf { it.quantity }
                    // The catalog is fetched only after a matching order is found.
                    val newProducts =
                        validatedCartWithRecentOrder(
                            it.order,
                            restaurantCatalogProvider(),
                            scheduledOrderTime
                        )
                    val newProductQuantity = newProducts.sumOf { it.quantity }
                    // For example, with 5 bag products, 2 promotion products, 4 new products and a
                    // max of 10, the total is 11 > 10, so the order is rejected. A total equal to
                    // the max is allowed.
                    val exceededMaxItemQuantity =
                        oldProductQuantity + oldPromotionProductQuantity + newProductQuantity > orderConfiguration.itemMaxQuantity
                    if (exceededMaxItemQuantity) {
                        isSuccess = false
                    } else {
                        // Nothing is added until the whole quantity check passes, so a rejected
                        // order leaves the bag unchanged.
                        bag.putAllProducts(newProducts)
                        isSuccess = true
                    }
                }
            PNullableResult.Success(isSuccess)
        } catch (e: Throwable) {
            // Errors from the catalog provider or cart validation are returned as Failure instead
            // of being thrown to the caller.
            PNullableResult.Failure(e)
        }

    /**
     * Returns all offer in ongoing orders.
     */
    override suspend fun allOfferInOngoingOrders(): List<String> =
        allOngoingOrderValues().firstOrNull()
            ?.flatMap {
                // Offers from every ongoing order are flattened, and duplicates across orders are
                // kept. If the flow emits nothing, the result is an empty list.
                it.offers
            }
            ?.map {
                it.reservedOfferId
            }
            ?: emptyList()

    /**
     * Returns all the offers in bag.
     */
    override suspend fun allOffersInBag(): List<String> =
        bagPromotions().firstOrNull()
            ?.map {
                it.offerId.toString()
            }
            ?: emptyList()

    /**
     * Returns values related to all ongoing orders.
     */
    override fun allOngoingOrderValues(): PFlow<List<OrderValues>> =
        state.createdOrdersFlow
            .map { createdOrders -> ongoingOrders(createdOrders) }
            .map { ongoingOrders -> orderValues(ongoingOrders) }
            .asPFlow()

    /**
     * Returns a flow of the products in the bag.
     */
    override fun bagProducts(): PFlow<List<BagProduct>> =
        bag.productsFlow()

    /**
     * Returns a flow of the promotions in the bag.
     */
    override fun bagPromotions(): PFlow<List<BagPromotion>> =
        bag.promotionsFlow()

    /**
     * Returns a flow that emits whether the bag requires age verification.
     */
    override fun bagRequiresAgeVerification(): PFlow<Boolean> =
        bag.bagVerificationFlow()

    /**
     * Returns a flow of bag validation values that can be observed to know what is the represented state
     * of the order.
     */
    override fun bagValidationValues(): PFlow<BagValidationValues> =
        combine(
            state.flow(OrderAttributes.isRestaurantOpen),
            bag.productsFlow().map { products -> productsValidation(products) },
            bag.promotionsFlow().map { promotions -> promotionsValidation(promotions) },
            state.flow(OrderAttributes.bagValidationResult),
            sharedState.flow(largeOrderAttribute)
        ) { isRestaurantOpen, productsValidation, promotionsValidation, bagValidationResult, largeOrder ->
            BagValidationValues(isRestaurantOpen, productsValidation, promotionsValidation, bagValidationResult, largeOrder)
        }.asPFlow()

    /**
     * Returns if the bag value is sufficient to receive delivery
     * @param channelName name of the channel.
     * @param minimumDeliveryThreshold minimum threshold set for delivery.
     * @param bag [Bag]
     * @return `true` if the threshold is exceeded else `false`.
     */
    override fun bagValueDeliveryFeeExceeded(
        channelName: String?,
        bag: Bag,
        minimumDeliveryThreshold: Int
    ) =
        validateCartRepository.bagValueDeliveryFeeExceeded(channelName, bag, minimumDeliveryThreshold)

    /**
     * Returns a flow of [BagValues].
     */
    override fun bagValues(): PFlow<BagValues> =
        state.flow(OrderAttributes.validateCartResponse)
            .filterNotNull()
            .map { response -> toBagValues(response) }
            .asPFlow()

    /**
     * Helper function for error status codes 409 to find where to dispatch the error.
     */
    suspend fun resolveConflict(conflict: Conflict, podType: PodType): Boolean {
        return try {
            // A missing extensions payload (checkNotNull throws) and an undecodable payload both
            // become null here. Either way the generic error below is raised, not a serialization
            // exception.
            val orderCreationResponse = runCatching {
                defaultJson.decodeFromJsonElement<CreateOrderResponse?>(checkNotNull(conflict.data.extensions))
            }.getOrNull()

            orderCreationResponse?.let {
                // The state is logged before branching, so the crash log holds it for both the
                // success and polling paths.
                crashlytics.log(OrderV2CrashlyticsKeys.logOrderState(it.order.state))
            }

            orderCreationResponse?.let {
                when (it.order.state) {
                    in OrderStatusConditions.success -> {
                        // The conflict already carries a successful order, so it is stored
                        // directly and no polling is needed.
                        storeCreatedOrder(it.order, null, it.webViewUrl)
                        true
                    }
                    else -> {
                        // For any other state, polling resumes, and its Boolean result becomes
                        // this method's result.
                        handlePollingOrderStatus(
                            it.order,
                            OrderCreationStatusType.Polling409,
                            podType
                        )
                    }
                }
            } ?: run {
                Napier.d {
                    "Validate flow failed"
                }

                // Reached only when the conflict body held no usable order. The correlation id and
                // date are kept in the metadata for tracing.
                throw GmalMopException(
                    OrderApiError.GenericPaymentError,
                    "Unknown error when placing order",
                    null,
                    createExceptionMetadataV2(correlationId = conflict.correlationId, orderDate = conflict.date)
                )
            }
        } catch (e: RetryLimitReachedException) {
            // Only RetryLimitReachedException is translated here; any other exception from the try
            // block, including the generic error above, propagates unchanged. This error carries
            // no metadata.
            throw GmalMopException(
                OrderApiError.OrderPollingTimeExceeded,
                "Order polling time exceeded time limit.",
                null,
                emptyMap()
            )
        }
    }

    /**
     * Caches the last selected delivery restaurant id.
     * @param restaurantId Id of the selected restaurant.
     */
    override fun cacheDeliveryRestaurant(restaurantId: Int) {
        orderSettings.cacheDeliveryRestaurant(restaurantId)
    }

    /**
     * Caches the last selected pickup restaurant id.
     * @param restaurantId Id of the selected restaurant.
     */
    override fun cachePickupRestaurant(restaurantId: Int) {
        orderSettings.cachePickupRestaurant(restaurantId)
    }

    /**
     * Return the cached delivery restaurant.
     * @return Cached restaurant id or `null` if no restaurant was cached.
     */
    override fun cachedDeliveryRestaurantId(): Int? =
        orderSettings.cachedDeliveryRestaurantId()

    /**
     * Return the cached pickup restaurant.
     * @return Cached restaurant id or `null` if no restaurant was cached.
     */
    override fun cachedPickupRestaurantId(): Int? =
        orderSettings.cachedPickupRestaurantId()

    override fun cachedTippingValue(): SelectedTipping =
        orderSettings.cachedTippingValue()

    /**
     * Calculates the tipping option for the given value and tipping amount type.
     */
    override fun ValidateCartResponse.calculateTipValue(
        value: Int,
        type: TippingAmountType,
        currencyFormatter: CurrencyFormatter
    ): TippingOption =
        validateCartRepository.calculateTipValue(this, value, type, currencyFormatter)

}
