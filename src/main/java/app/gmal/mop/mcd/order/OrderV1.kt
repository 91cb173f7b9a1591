/*
 * Runs the mobile order flow on top of the Order base class, with State attributes as the shared
 * store between every call and flow. Module.create reads the configuration, builds the HTTP
 * OrderApi, formatters and validators, tidies the stored state, then constructs the instance. Bag
 * validation sends the bag to OrderApi.validateCart and stores the response, which bagValues turns
 * into display totals. createOrder posts the order: a success is saved as a created order, and a
 * partial-content reply is stored so adyenAction can emit it. handleAdyenActionResult then sends
 * the payment action result back and runs the same response handling again.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.Environment
import app.gmal.mop.GmalMopApplication
import app.gmal.mop.GmalMopException
import app.gmal.mop.adyen.AdyenAction
import app.gmal.mop.adyen.AdyenActionResult
import app.gmal.mop.adyen.ParsedAdyenResultJsonData
import app.gmal.mop.adyen.order.toApiRequestPayload
import app.gmal.mop.http.getDefaultHttpClientEngine
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogBagInformation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.toBagProduct
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.text.PercentageFormatter
import app.gmal.mop.text.buildPercentageFormatter
import app.gmal.mop.util.AttributeKey
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import com.AtomicFlag
import com.Timestamp
import com.now
import io.ktor.http.Url
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.gmal.mop.DeviceInfo
import app.gmal.mop.logging.Logger
import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.substr

/**
 * Adds order creation, Adyen payment actions, paper bag handling and recent orders on top of
 * Order. Most constructor values go straight to Order. The payment method lambdas are read each
 * time createOrder runs, so the latest detail token and stored method are sent.
 */
internal class OrderV1(
    environment: Environment,
    state: State,
    sharedState: State,
    private val orderApi: OrderApi,
    currencyFormatter: CurrencyFormatter,
    internal val taxRateFormatter: PercentageFormatter,
    energyFormatter: EnergyFormatter,
    currencyCode: String,
    private val ongoingOrderValidator: OngoingOrderValidatorV1,
    restaurantCatalogRepositoryFactory: suspend () -> RestaurantCatalogRepository,
    tinValidator: TinValidator,
    stateStore: StateStore,
    orderErrorMappingOverrides: List<ErrorMappingOverride>,
    unReservePromotions: (List<BagPromotion>) -> Unit,
    disableKeepBagOnRestaurantChange: Boolean,
    private val defaultPriceInBagEatIn: Boolean,
    dateTimeFormat: String?,
    showBagOptionInFCTakeOut: Boolean,
    showBagOptionInFCEatIn: Boolean,
    showBagOptionInDriveThru: Boolean,
    showBagOptionInCurbSide: Boolean,
    showBagOptionInTableService: Boolean,
    private val detailTokenPaymentMethod: () -> DetailTokenPaymentMethod?,
    private val storedPaymentMethod: () -> StoredPaymentMethod?,
    disableRecentOrders: Boolean,
) : Order(
    environment = environment,
    state = state,
    sharedState = sharedState,
    currencyFormatter = currencyFormatter,
    energyFormatter = energyFormatter,
    currencyCode = currencyCode,
    restaurantCatalogRepositoryFactory = restaurantCatalogRepositoryFactory,
    tinValidator = tinValidator,
    stateStore = stateStore,
    orderErrorMappingOverrides = orderErrorMappingOverrides,
    unReservePromotions = unReservePromotions,
    disableKeepBagOnRestaurantChange = disableKeepBagOnRestaurantChange,
    dateTimeFormat = dateTimeFormat,
    showBagOptionInFCTakeOut = showBagOptionInFCTakeOut,
    showBagOptionInFCEatIn = showBagOptionInFCEatIn,
    showBagOptionInDriveThru = showBagOptionInDriveThru,
    showBagOptionInCurbSide = showBagOptionInCurbSide,
    showBagOptionInTableService = showBagOptionInTableService,
    disableRecentOrders = disableRecentOrders,
) {
    // Stops a second createOrder from running while one is in flight. createOrder flips this from
    // true to false before it starts and sets it back to true in its finally block.
    private val createOrderEnabled = AtomicFlag(true)

    // Enabled again whenever a new adyen action is emitted
    private val handleAdyenActionResultEnabled = AtomicFlag(false)

    // Extends the base configuration with the eat-in default price flag and the options that
    // Module.create passes to TaxRateFormatterConfigurer for the tax rate formatter.
    class Configuration : Order.Configuration() {
        var defaultPriceInBagEatIn: Boolean = false
        var taxRateDecimalSeparator: String? = null
        var taxRateGroupingSeparator: String? = null
        var taxRateNumberFormat: String? = null
    }

    // Module entry point: key registers the instance under "OrderV1", and create builds a ready
    // OrderV1 from the application and a configuration block.
    companion object Module : app.gmal.mop.Module<OrderV1, Configuration> {
        // In the event that the config value is not set, this defaults to UI_PRICE_TYPE_ID_TAKEOUT
        private const val DEFAULT_PRICE_TYPE_ID_TAKEOUT: Int = 2
        /**
         * The DEFAULT_* ids are used by validateBagWithoutUserSelectedPriceType, and by
         * getPriceTypeId when no eating location is chosen. The UI_* ids are mapped from the
         * chosen EatingLocation. Eat-in and takeout have the same value in both sets, so the only
         * difference is which path picks them.
         */
        private const val DEFAULT_PRICE_TYPE_ID_EAT_IN: Int = 1
        private const val UI_PRICE_TYPE_ID_EAT_IN = 1
        private const val UI_PRICE_TYPE_ID_TAKEOUT = 2
        private const val UI_PRICE_TYPE_ID_DELIVERY = 3

        override val key: AttributeKey<OrderV1> = AttributeKey("OrderV1")

        /**
         * Throws IllegalArgumentException when orderApiBaseUrl is missing, and the require* calls
         * stop creation when client, market, language or currency settings are missing. The stored
         * state is cleaned before the instance exists, so the first flows never show expired
         * orders.
         */
        override fun create(application: GmalMopApplication, configure: Configuration.() -> Unit): OrderV1 {
            val configuration = Configuration().apply(configure)

            // The client engine comes from the application, so OrderApi uses the shared HTTP setup
            // instead of building its own.
            val client = getDefaultHttpClientEngine(application)
            val orderApi = OrderApi(
                client = client,
                baseUrl = Url(configuration.orderApiBaseUrl ?: throw IllegalArgumentException("Missing required orderApiBaseUrl")),
                clientId = configuration.requireClientId(),
                marketId = configuration.requireMarketId(),
                sesLanguageCountryCode = configuration.requireSesLanguageCountryCode(),
                recentOrdersLimit = configuration.recentOrdersLimit,
                application = application,
            )

            val currencyFormatter = configuration.createCurrencyFormatter()
            val energyFormatter = configuration.createEnergyFormatter()
            // Tax rate formatting gets its own PercentageFormatter from the Configuration
            // separators and number format, apart from the currency and energy formatters.
            val taxRateFormatter = buildPercentageFormatter(TaxRateFormatterConfigurer(configuration))
            val tinValidator = configuration.createTinValidator()

            val ongoingOrderValidator = OngoingOrderValidatorV1(
                configuration.attendedOrderValidTimeMinutes,
                configuration.unAttendedOrderValidTimeMinutes,
            )

            // Order state
            val stateStore = configuration.createStateStore(application.environment, "Order", OrderAttributeKeySerializersV1.all)
            // The state is loaded from the "Order" store, using the V1 attribute serializers,
            // before any cleanup runs on it.
            val state = configuration.createDefaultState(application.environment, stateStore)

            // Clean up any ongoing orders which is no longer valid
            state.clearExpiredOngoingOrders(ongoingOrderValidator)

            // Runs the same State cleanup that removePaperBagRelatedProducts exposes later. It
            // happens at start-up, before any validation has run in this session.
            state.removePaperBagRelatedProducts()

            return OrderV1(
                environment = application.environment,
                state = state,
                sharedState = application.state,
                orderApi = orderApi,
                currencyFormatter = currencyFormatter,
                taxRateFormatter = taxRateFormatter,
                energyFormatter = energyFormatter,
                currencyCode = configuration.requireCurrencyCode(),
                ongoingOrderValidator = ongoingOrderValidator,
                restaurantCatalogRepositoryFactory = { application.restaurantCatalogRepository() },
                tinValidator = tinValidator,
                stateStore = stateStore,
                orderErrorMappingOverrides = configuration.orderErrorMappingOverrides,
                unReservePromotions = configuration.unReservePromotions,
                disableKeepBagOnRestaurantChange = configuration.disableKeepBagOnRestaurantChange,
                defaultPriceInBagEatIn = configuration.defaultPriceInBagEatIn,
                dateTimeFormat = configuration.dateTimeFormat,
                showBagOptionInFCTakeOut = configuration.showBagOptionInFCTakeOut,
                showBagOptionInFCEatIn = configuration.showBagOptionInFCEatIn,
                showBagOptionInDriveThru = configuration.showBagOptionInDriveThru,
                showBagOptionInCurbSide = configuration.showBagOptionInCurbSide,
                showBagOptionInTableService = configuration.showBagOptionInTableService,
                detailTokenPaymentMethod = application::detailTokenPaymentMethod,
                storedPaymentMethod = application::storedPaymentMethod,
                disableRecentOrders = configuration.disableRecentOrders,
            )
        }
    }

    // Emits display totals only after a cart validation response has been stored. validateBag
    // removes the response before every request, and filterNotNull skips that cleared value, so
    // observers keep the last totals instead of getting null while a request runs.
    override fun bagValues(): PFlow<BagValues?> {
        return state
            .flow(OrderAttributesV1.validateCartResponse)
            .filterNotNull()
            .map { response -> ValidatedBagMapper.mapToBagValues(response) }
            .asPFlow(environment)
    }

    // The ongoing filter runs only when the created orders list emits. An order that stops being
    // ongoing because of time alone stays in the list until the state changes again. The catalog
    // repository is fetched once per emission and shared by every order mapped in it.
    override fun allOngoingOrderValues(): PFlow<List<OrderValues?>> {
        return state.getCreatedOrdersFlow()
            .map { createdOrders ->
                createdOrders.filter { ongoingOrderValidator.isOngoing(it) }
            }
            .map { ongoingOrders ->
                val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
                ongoingOrders.map { order ->
                    order.toOrderValues(restaurantCatalogRepository)
                }
            }
            .asPFlow(environment)
    }

    // Pairs the created orders with the latest check-in code and emits the ongoing order whose
    // check-in code matches, or null when none matches. distinctUntilChanged drops repeated
    // check-in codes, but the orders flow can still trigger a new emission.
    override fun latestOrderValues(): PFlow<OrderValues?> {
        return combine(
            state.flow(OrderAttributesV1.createdOrdersData),
            state.flow(OrderAttributes.latestOrderCheckInCode).distinctUntilChanged()
        ) { createdOrders, checkInCode ->
            createdOrders
                ?.filter { ongoingOrderValidator.isOngoing(it) }
                ?.firstOrNull { order ->
                    order.response.orderView?.checkInCode == checkInCode
                }
        }
            .map { createdOrder -> createdOrder?.toOrderValues(restaurantCatalogRepositoryFactory()) }
            .asPFlow(environment)
    }

    // One-shot lookup with the same matching as latestOrderValues, but for any given check-in
    // code. It returns null when no created orders are stored or when the matching order is no
    // longer ongoing.
    override suspend fun orderValues(checkInCode: String): OrderValues? {
        return state.getOrNull(OrderAttributesV1.createdOrdersData)
            ?.filter { ongoingOrderValidator.isOngoing(it) }
            ?.firstOrNull { order ->
                order.response.orderView?.checkInCode == checkInCode
            }
            ?.toOrderValues(restaurantCatalogRepositoryFactory())
    }

    // True while at least one stored created order passes the ongoing check. Like
    // allOngoingOrderValues, it is re-evaluated only when the list changes.
    override fun hasOngoingOrders(): PFlow<Boolean> {
        return state.getCreatedOrdersFlow()
            .map { createdOrders -> createdOrders.any { ongoingOrderValidator.isOngoing(it) } }
            .asPFlow(environment)
    }

    // Only one call runs at a time: a call made while another is in progress logs a warning and
    // returns with no order sent and no error. The failures below throw out of this method after
    // the gate has been reset by the finally block.
    override suspend fun createOrder(customerData: OrderData, deliveryData: DeliveryData?) {
        if (createOrderEnabled.compareAndSet(true, false)) {
            try {
                // The restaurant id must be present and numeric. toInt throws
                // NumberFormatException for any other text.
                val restaurantId = requireNotNull(state.getRestaurantId()) { "Missing restaurant id" }.toInt()
                val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
                val currentValidatedBagProducts = bag.products()
                val currentPromotions = bag.promotions()
                // Fails with IllegalArgumentException when the current point of distribution has
                // no eating location chosen.
                val eatingLocation = requireNotNull(getEatingLocationForCurrentPod()) { "Missing eating location for POD that requires a choice" }
                val deviceInfo = environment.deviceInfo
                val locationId = state.getLocationId()
                // A missing point of distribution is reported as a GmalMopException with
                // OrderError.MissingPointOfDistribution and empty metadata.
                val pointOfDistribution = state.getPointOfDistribution()
                    ?: throw GmalMopException(OrderError.MissingPointOfDistribution, null, null, emptyMap())
                val tinData = state.getTinData()

                // The payment method lambdas are called here, so the request carries the wallet
                // selection at the moment of ordering.
                val createOrderRequest = CreateOrderRequestBuilder(
                    customerData,
                    currentValidatedBagProducts,
                    currentPromotions,
                    detailTokenPaymentMethod(),
                    storedPaymentMethod(),
                    restaurantId,
                    pointOfDistribution,
                    eatingLocation,
                    locationId,
                    restaurantCatalogRepository,
                    tinData,
                    deviceInfo
                ).build()

                // The API reply goes through handleOrderCreationResponse, which may store data or
                // throw a mapped GmalMopOrderApiException.
                val createOrderResponse = orderApi.createOrder(createOrderRequest)

                handleOrderCreationResponse(createOrderResponse)
            } finally {
                // Runs on success and on every exception, so a failed attempt never leaves
                // createOrder blocked for good.
                createOrderEnabled.value = true
            }
        } else {
            environment.logger.warn { "Create order already in progress" }
        }
    }

    // Adds the paper bag choice to the bag first, so the server prices it with the user's price
    // type. When paper bags are not available, the toggle does nothing and validation still runs.
    override suspend fun validateBagWithUserSelectedPriceType() {
        togglePaperBagProduct(true)
        validateBag(priceTypeId = getPriceTypeId())
    }

    // Example: with defaultPriceInBagEatIn false, the bag is priced with
    // DEFAULT_PRICE_TYPE_ID_TAKEOUT, which is 2. The paper bag products are left as they are.
    override suspend fun validateBagWithoutUserSelectedPriceType() {
        validateBag(priceTypeId = if (defaultPriceInBagEatIn) DEFAULT_PRICE_TYPE_ID_EAT_IN else DEFAULT_PRICE_TYPE_ID_TAKEOUT)
    }

    // priceWithTax is the formatted price of the catalog paper bag item, or null when that item is
    // not in the catalog. isAvailable can be false even when a price is returned.
    override suspend fun getPaperBagAvailability(): PaperBagAvailability {
        val restaurantCatalogBagInformation = restaurantCatalogRepositoryFactory().restaurantCatalogBagInformation
        val paperBagRestaurantCatalogItemsMap = getBagAndNoBagRestaurantCatalogItemsMap(restaurantCatalogBagInformation)

        return PaperBagAvailability(
            isAvailable = isPaperBagItemAvailable(restaurantCatalogBagInformation, paperBagRestaurantCatalogItemsMap),
            priceWithTax = paperBagRestaurantCatalogItemsMap["paperBagItem"]?.formattedPrice
        )
    }

    // Keeps exactly one of the two products, paper bag or no paper bag, in the bag. It records the
    // choice in isPaperBagAdded and selectedPaperBagProductCode. No network call is made;
    // validation is separate.
    override suspend fun togglePaperBagProduct(isChecked: Boolean) {
        val restaurantCatalogBagInformation = restaurantCatalogRepositoryFactory().restaurantCatalogBagInformation
        val paperBagRestaurantCatalogItemsMap = getBagAndNoBagRestaurantCatalogItemsMap(restaurantCatalogBagInformation)

        // Products are matched by productCode against the codes from the catalog bag information,
        // not by catalog item ids.
        val paperBagProductInBag = bag.products().find { bagProduct ->
            bagProduct.productCode == restaurantCatalogBagInformation.bagProductCode
        }
        val noPaperBagProductInBag = bag.products().find { bagProduct ->
            bagProduct.productCode == restaurantCatalogBagInformation.noBagProductCode
        }

        // When paper bags are not available, the bag and the stored choice stay unchanged, even
        // though the lookups above have already run.
        if (isPaperBagItemAvailable(restaurantCatalogBagInformation, paperBagRestaurantCatalogItemsMap).not()) return

        if (isChecked) {
            // With isChecked true, the paper bag item is added only when it is not in the bag yet,
            // and any no-bag product is removed. Calling this twice does not add a second paper
            // bag.
            addProductToBagIfNotExists(paperBagProductInBag, paperBagRestaurantCatalogItemsMap["paperBagItem"])
            noPaperBagProductInBag?.let { bag.removeProduct(it) }
            state.put(OrderAttributes.isPaperBagAdded, true)
            state.put(OrderAttributes.selectedPaperBagProductCode, paperBagRestaurantCatalogItemsMap["paperBagItem"]?.id ?: 0L)
        } else {
            // The reverse of the checked branch: the no-bag product is added if missing and the
            // paper bag product is removed. The 0L fallback is not used here, because the
            // availability check already requires both catalog items.
            addProductToBagIfNotExists(noPaperBagProductInBag, paperBagRestaurantCatalogItemsMap["noPaperBagItem"])
            paperBagProductInBag?.let { bag.removeProduct(it) }
            state.put(OrderAttributes.isPaperBagAdded, false)
            state.put(OrderAttributes.selectedPaperBagProductCode, paperBagRestaurantCatalogItemsMap["noPaperBagItem"]?.id ?: 0L)
        }
    }

    // Used when the user changes the paper bag choice: the bag is changed first, then priced with
    // the price type for the current eating location.
    override suspend fun togglePaperBagProductAndValidate(isChecked: Boolean) {
        togglePaperBagProduct(isChecked)
        validateBag(priceTypeId = getPriceTypeId())
    }

    // Looks up both catalog items under the fixed keys "paperBagItem" and "noPaperBagItem". A
    // value is null when the catalog has no item with that product code. The repository factory is
    // called once for each lookup.
    private suspend fun getBagAndNoBagRestaurantCatalogItemsMap(restaurantCatalogBagInformation: RestaurantCatalogBagInformation): Map<String, RestaurantCatalogItem?> = mapOf(
        Pair("paperBagItem", restaurantCatalogRepositoryFactory().findItemById(productId = restaurantCatalogBagInformation.bagProductCode)),
        Pair("noPaperBagItem", restaurantCatalogRepositoryFactory().findItemById(productId = restaurantCatalogBagInformation.noBagProductCode)),
    )

    // Puts the catalog item into the bag only when no matching product is already there and the
    // catalog has the item. In every other case it does nothing.
    private fun addProductToBagIfNotExists(existingProductInBag: BagProduct?, restaurantCatalogItem: RestaurantCatalogItem?) {
        if (existingProductInBag == null && restaurantCatalogItem != null) {
            bag.putProduct(restaurantCatalogItem.toBagProduct())
        }
    }

    // Example: EatIn gives 1, Delivery gives 3, and no eating location for the current POD falls
    // back to DEFAULT_PRICE_TYPE_ID_TAKEOUT, which is 2.
    private fun getPriceTypeId(): Int {
        return when (getEatingLocationForCurrentPod()) {
            null -> DEFAULT_PRICE_TYPE_ID_TAKEOUT
            EatingLocation.EatIn -> UI_PRICE_TYPE_ID_EAT_IN
            EatingLocation.TakeOut -> UI_PRICE_TYPE_ID_TAKEOUT
            EatingLocation.Delivery -> UI_PRICE_TYPE_ID_DELIVERY
        }
    }

    // All four must hold: the POD allows paper bags, the catalog bag information is enabled, and
    // both the bag item and the no-bag item are in the catalog. If either item is missing, the
    // option is not available.
    private fun isPaperBagItemAvailable(restaurantCatalogBagInformation: RestaurantCatalogBagInformation, paperBagRestaurantCatalogItemsMap: Map<String, RestaurantCatalogItem?>): Boolean {
        return isPaperBagEnabledForPOD()
                && restaurantCatalogBagInformation.enabled
                && paperBagRestaurantCatalogItemsMap["paperBagItem"] != null
                && paperBagRestaurantCatalogItemsMap["noPaperBagItem"] != null
    }

    // Sends the current bag to the server and replaces its products and promotions with the
    // validated ones. The bag is snapshotted before the request, so the builder can compare the
    // server reply with what was sent.
    private suspend fun validateBag(priceTypeId: Int) {
        val currentValidatedBagProducts = bag.products()
        val currentPromotions = bag.promotions()
        val restaurantCatalogRepository = restaurantCatalogRepositoryFactory()
        val cartPayload = bag.toCartPayload(
            restaurantId = state.getRestaurantId().toString(),
            priceTypeId = priceTypeId,
            deviceInfo = environment.deviceInfo,
            restaurantCatalogRepository = restaurantCatalogRepository,
        )

        // Clears the previous response and result before the request, so observers of
        // bagValidationResult never see a stale outcome while this call is pending.
        state.remove(OrderAttributesV1.validateCartResponse)
        state.remove(OrderAttributes.bagValidationResult)

        // Success stores the response and rebuilds the bag. Every other result stores a
        // BagValidationResult with UnknownError and leaves the bag unchanged.
        when (val result = orderApi.validateCart(cartPayload)) {
            is Success -> {
                environment.logger.debug { "Validate cart response: $result" }
                state.put(OrderAttributesV1.validateCartResponse, result)
                // Builds the validated bag from the server products and promotions plus the
                // pre-request snapshot. The offer validator decides which promotions are kept.
                val validatedBag = createValidatedBagBuilder(
                    result.data.response.orderView.products,
                    result.data.response.orderView.promotionListView,
                    restaurantCatalogRepository,
                    currentValidatedBagProducts,
                    currentPromotions,
                    currencyFormatter,
                    energyFormatter,
                    createOfferValidator()
                ).build()

                // Products and promotions are replaced before the result is stored, so anyone
                // reacting to bagValidationResult already sees the updated bag.
                replaceProductsInBag(validatedBag.bagProducts)
                replacePromotionsInBag(validatedBag.bagPromotions)
                // A null error plus counts of what was dropped. For example, one removed product
                // and no removed promotions gives counts 1 and 0.
                state.put(
                    OrderAttributes.bagValidationResult,
                    BagValidationResult(
                        null,
                        validatedBag.removedBagProducts.size,
                        validatedBag.removedPromotions.size,
                    )
                )

                // Promotions the server dropped are handed to unReservePromotions, which is called
                // only when at least one was removed.
                validatedBag.removedPromotions.takeIf { it.isNotEmpty() }?.let {
                    unReservePromotions(it)
                }

                environment.logger.debug { "Bag validated: $validatedBag" }
            }
            is BadRequest, is Unknown -> result.handleNonSuccessfulResponseResult { _, _, _, _ ->
                state.put(OrderAttributes.bagValidationResult, BagValidationResult(BagValidationApiError.UnknownError))
            }
            else -> state.put(OrderAttributes.bagValidationResult, BagValidationResult(BagValidationApiError.UnknownError))
        }
    }

    // Shared by createOrder and handleAdyenActionResult. Success records the order and resets the
    // bag and order state. PartialContent stores the reply for adyenAction. BadRequest and Unknown
    // are thrown as mapped API errors. Any other result is thrown as a generic error. It returns
    // true only for Success.
    private fun handleOrderCreationResponse(result: Result<CreateOrderResponse, OrderErrorResponse>): Boolean {
        when (result) {
            is Success -> {
                environment.logger.debug {
                    "Order creation response: $result"
                }

                // The latest check-in code is updated only when the server sent one. Otherwise the
                // previous code stays.
                result.data.response.orderView?.checkInCode?.let {
                    state.put(OrderAttributes.latestOrderCheckInCode, it)
                }

                // Appends the new order to the stored list with the creation time, location, POD
                // type and eating location. A missing POD here throws IllegalArgumentException
                // even though the server has already accepted the order.
                state.put(OrderAttributesV1.createdOrdersData, state.getCreatedOrders() + CreatedOrderData(
                    result.data.response,
                    Timestamp.now(),
                    state.getLocationId(),
                    state.getPointOfDistribution()?.type
                        ?: throw IllegalArgumentException("Required value was null."),
                    state.getEatingLocation()
                )
                )
                clearBag()
                cleanUpOrderSettings()

                // Removes the validation results and any pending Adyen step, so a new bag starts
                // clean and adyenAction does not re-emit an old action.
                state.remove(OrderAttributes.bagValidationResult)
                state.remove(OrderAttributesV1.validateCartResponse)
                state.remove(OrderAttributesV1.createOrderPartialContentResult)

                return true
            }

            is PartialContent -> {
                // The check-in code from the partial reply is saved first, because
                // handleAdyenActionResult needs it to submit the action result.
                result.data.response.checkInCode?.let {
                    state.put(OrderAttributes.latestOrderCheckInCode, it)
                }
                // Storing this reply makes adyenAction emit, which opens the gate for
                // handleAdyenActionResult.
                state.put(OrderAttributesV1.createOrderPartialContentResult, result)
            }

            is BadRequest,
            is Unknown -> {
                // extractedData must be present, or checkNotNull throws IllegalStateException. For
                // example, a status type "VALIDATION" with code 40 gives errorCode "VALIDATION:
                // 40".
                result.handleNonSuccessfulResponseResult { _, extractedData, correlationId, occurredAt ->
                    val genericErrorResponse = checkNotNull(extractedData)
                    val mappedError = genericErrorResponse.asCreateOrderError(orderErrorMappingOverrides)
                    val errorCode = "${genericErrorResponse.status.type}: ${genericErrorResponse.status.code}"
                    // The metadata combines the check-in code, correlation id, time and error
                    // response with the mapped error's recoverable flag and analytics name.
                    val errorMetadata = createExceptionMetadata(
                        state.getLatestOrderCheckInCode(),
                        correlationId,
                        occurredAt,
                        genericErrorResponse
                    ) + mapOf(
                        "recoverable" to mappedError.recoverable,
                        "errorAnalyticsName" to mappedError.name
                    )

                    throw GmalMopOrderApiException(
                        mappedError,
                        errorCode,
                        null,
                        errorMetadata
                    )
                }
            }

            else -> throw result.asGenericOrderApiException(createExceptionMetadata(state.getLatestOrderCheckInCode()))
        }

        // Only PartialContent reaches here, because every other branch either returns true or
        // throws.
        return false
    }

    override fun removePaperBagRelatedProducts() {
        state.removePaperBagRelatedProducts()
    }

    // Turns each stored partial-content reply that carries an Adyen action into its JSON text.
    // Each emission sets the handling flag again, so one result can be handled per emitted action.
    // Unknown keys are ignored when this Json instance is used.
    override fun adyenAction(): PFlow<AdyenAction> {
        val json = Json { ignoreUnknownKeys = true }
        return state
            .flow(OrderAttributesV1.createOrderPartialContentResult)
            .filterNotNull()
            .mapNotNull { result -> result.data.adyenAction }
            .map { adyenAction ->
                AdyenAction(json.encodeToString(adyenAction))
            }
            .onEach { handleAdyenActionResultEnabled.value = true }
            .asPFlow(environment)
    }

    // Drops the pending reply. The flow filters out the resulting null, so no action is emitted
    // for it.
    override fun clearAdyenAction() {
        state.remove(OrderAttributesV1.createOrderPartialContentResult)
    }

    // The gate opens only after adyenAction emits, and this call closes it. A second call before
    // the next emission only logs a warning. An exception below leaves the gate closed until
    // another action is emitted.
    override suspend fun handleAdyenActionResult(result: AdyenActionResult, clientId: String) {
        if (handleAdyenActionResultEnabled.compareAndSet(true, false)) {
            // The correlation id and date are read before the reply is removed, so the error
            // metadata below can still include them.
            val correlationId = state.getOrNull(OrderAttributesV1.createOrderPartialContentResult)?.correlationId
            val occurredAt = state.getOrNull(OrderAttributesV1.createOrderPartialContentResult)?.date
            state.remove(OrderAttributesV1.createOrderPartialContentResult)

            // kotlinx.serialization throws when result.json does not match
            // ParsedAdyenResultJsonData. Unknown fields are ignored.
            val adyenActionResultData = Json { ignoreUnknownKeys = true }.decodeFromString(
                ParsedAdyenResultJsonData.serializer(),
                result.json
            )

            // Needs the check-in code saved from the partial reply, or there is no order to attach
            // the result to.
            val checkInCode = state.getLatestOrderCheckInCode()
                ?: throw GmalMopException(
                    OrderError.MissingCheckInCodeForAdyenAction,
                    "Could not submit 3ds data. Order checkInCode is missing internally",
                    null,
                    createExceptionMetadata(correlationId = correlationId, occurredAt = occurredAt)
                )

            // toApiRequestPayload returns null when the result carries no usable data for
            // clientId, and that case is reported as MissingAdyenActionResultData.
            val mappedResultData = adyenActionResultData.toApiRequestPayload(clientId)
                ?: throw GmalMopException(
                    OrderError.MissingAdyenActionResultData,
                    "Missing result data in adyen result",
                    null,
                    createExceptionMetadata(checkInCode, correlationId, occurredAt)
                )

            // The server reply can be another PartialContent, for example a further payment step.
            // handleOrderCreationResponse then stores it and the cycle repeats.
            val createOrderResponse = orderApi.submitAdyenActionResult(
                checkInCode,
                mappedResultData,
            )

            handleOrderCreationResponse(createOrderResponse)
        } else {
            environment.logger.warn { "Adyen action result already being handled" }
        }
    }

    // Requires a cached recent orders result and a matching id, or it throws
    // IllegalArgumentException. It returns false when the cart cannot be validated, and then the
    // bag is not touched.
    override suspend fun addRecentOrderToBag(recentOrderId: String): Boolean {
        val recentOrdersResult = requireNotNull(state.getOrNull(OrderAttributesV1.recentOrdersResult)) {
            "Missing recent orders result"
        }
        val recentOrder = requireNotNull(recentOrdersResult.data.response.recentOrders.firstOrNull { it.recentOrderId == recentOrderId }) {
            "Could not find recent order with a matching id"
        }

        val cart = getValidatedCartWithRecentOrder(recentOrder)

        return if (cart == null) {
            environment.logger.error { "Could not validate cart for recent order" }
            false
        } else {
            // Only server-validated products are added, on top of what is already in the bag.
            bag.putAllProducts(cart)
            true
        }
    }

    // Maps the cached response into display models priced with the currency formatter. It emits
    // null when no recent orders result is stored.
    override fun recentOrders(): PFlow<List<RecentOrder>?> {
        return state.flow(OrderAttributesV1.recentOrdersResult)
            .map { result -> result?.data?.response?.recentOrders }
            .map { recentOrders ->
                recentOrders?.map { it.toRecentOrder(currencyFormatter) }
            }
            .asPFlow(environment)
    }

    // False both when no result is cached and when the cached list is empty.
    override fun hasRecentOrders(): PFlow<Boolean> {
        return state.flow(OrderAttributesV1.recentOrdersResult)
            .map { recentOrdersResult -> recentOrdersResult?.data?.response?.recentOrders }
            .map { recentOrders -> !recentOrders.isNullOrEmpty() }
            .asPFlow(environment)
    }

    // When recent orders are disabled, the cache is cleared and the call reports success without a
    // request. Otherwise the stored etag is sent so the server can answer NotModified, which keeps
    // the cached result and returns true. Every failing result returns false and keeps the old
    // cache.
    override suspend fun refreshRecentOrders(): Boolean {
        if (disableRecentOrders) {
            state.remove(OrderAttributesV1.recentOrdersResult)
            return true
        }

        val etag = state.getOrNull(OrderAttributesV1.recentOrdersResult)?.etag
        return when (val result = orderApi.getRecentOrders(etag)) {
            is Success -> {
                environment.logger.debug { "Recent orders refreshed: $result" }
                state.put(OrderAttributesV1.recentOrdersResult, result)
                true
            }

            is NotModified -> true

            is Accepted,
            is PartialContent,
            is BadRequest,
            is NotFound,
            is Unknown,
            is Conflict,
            is Error,
            is FailedDependency,
            is GatewayTimeout -> false
        }
    }

    // Public form of the start-up cleanup in Module.create, using the same validator.
    override fun clearExpiredOngoingOrders() {
        state.clearExpiredOngoingOrders(ongoingOrderValidator)
    }

    // Validates the recent order's products against the current restaurant. It returns null on any
    // non-Success reply or when no catalog repository is available. An empty current-bag list is
    // passed, so the products are built with nothing to compare against.
    private suspend fun getValidatedCartWithRecentOrder(recentOrder: RecentOrdersResponse.Response.RecentOrder): List<BagProduct>? {
        val restaurantId = requireNotNull(state.getRestaurantId()) { "Restaurant id not set" }
        val payload = recentOrder.toCartValidationRequest(restaurantId.toInt(), environment.deviceInfo)
        val result = orderApi.validateCart(payload)
        if (result !is Success) return null

        val restaurantCatalogRepository = restaurantCatalogRepositoryOrNull("getValidatedCartWithRecentOrder") ?: return null

        return ValidatedBagProductsBuilder(
            result.data.response.orderView.products,
            restaurantCatalogRepository,
            listOf(),
            currencyFormatter,
            energyFormatter
        ).build().bagProducts
    }
}

/**
 * Every branch maps to OrderApiError.UnknownError, with its recoverable flag and analytics name
 * added to the metadata. Only the message differs: the status for Unknown, the cause for Error, a
 * fixed text for NotFound, and the result class name otherwise.
 */
internal fun Result<*, OrderErrorResponse>.asGenericOrderApiException(metadata: Map<String, Any?>): GmalMopOrderApiException {
    return when (this) {
        is Unknown -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "${data.status.type}: ${data.status.message}",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        is Error -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Unknown error:",
            cause = cause,
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        is NotFound -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Received http 404 not found",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        else -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Received unexpected result: ${this@asGenericOrderApiException::class}",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )
    }
}

/**
 * Recent orders whose products fail to build, or build to an empty list, are dropped, and failures
 * are logged at debug level. Dates are formatted when dateTimeFormat is given. Otherwise the raw
 * recentOrderDate text is kept.
 */
fun RecentOrderProductsBuilder.buildOrders(
    orders: List<RecentOrdersResponse.Response.RecentOrder>,
    logger: Logger,
    dateTimeFormat: String?,
    timeZoneRules: McdTimeZoneRules,
): List<RecentOrder> {
    // A null format skips formatting for every order, and the date shows exactly as the server
    // sent it.
    val localDateTimeFormatter = dateTimeFormat?.let(::LocalDateTimeFormatter)
    return orders.mapNotNull { o ->
        runCatching { build(o.products).takeIf { it.isNotEmpty() } }
            .onFailure { exception -> logger.debug(exception) { "Recent order discarded" } }
            .getOrNull()
            ?.let { products ->
                val formattedDate = localDateTimeFormatter
                    ?.let { formatRecentOrderDateTime(it, o.recentOrderDate, timeZoneRules) }
                    ?: o.recentOrderDate
                // Only orders that produced at least one product get here, so no RecentOrder has
                // an empty product list.
                RecentOrder(
                    o.recentOrderId,
                    formattedDate,
                    products,
                )
            }
    }
}

/**
 * Writes back only the still-ongoing orders. It then drops the latest check-in code when no kept
 * order carries it. For example, with orders A and B where B expired and B was latest, the code is
 * removed. Does nothing when no list is stored.
 */
internal fun State.clearExpiredOngoingOrders(ongoingOrderValidator: OngoingOrderValidatorV1) {
    getOrNull(OrderAttributesV1.createdOrdersData)?.let { ol ->
        val newOl = ol.filter(ongoingOrderValidator::isOngoing)
        put(OrderAttributesV1.createdOrdersData, newOl)

        val latestOrderCheckInCode = getLatestOrderCheckInCode()
        if (newOl.none { it.response.orderView?.checkInCode == latestOrderCheckInCode }) {
            remove(OrderAttributes.latestOrderCheckInCode)
        }
    }
}

/**
 * Never null: a missing list reads as empty, and the flow form below maps each null emission to an
 * empty list.
 */
internal val State.createdOrders get() = getOrNull(OrderAttributesV1.createdOrdersData).orEmpty()
internal val State.createdOrdersFlow get() = flow(OrderAttributesV1.createdOrdersData).map { it.orEmpty() }

/**
 * The stored order whose check-in code equals the latest one. It is null when no code is stored or
 * no stored order matches. Expiry is not checked.
 */
val State.latestOrderV1: CreatedOrderData?
    get() {
        val currentCheckInCode = getLatestOrderCheckInCode() ?: return null
        return createdOrders.find { co -> co.response.orderView?.checkInCode == currentCheckInCode }
    }

/**
 * Worked example: totalValue 10.50, totalTax 1.50 and orderTotalRoundAdj 0.02 give
 * totalBeforeAdjustment 10.48 and totalBeforeTax 8.98. Tax rates are divided by 100 before
 * percentage formatting, so 20 becomes 0.2. Lines with zero tax are left out, and totalRoundAdj is
 * null when the adjustment is zero.
 */
internal fun CartValidationResponse.Response.toBagValues(
    currencyFormatter: CurrencyFormatter,
    energyFormatter: EnergyFormatter,
    taxRateFormatter: PercentageFormatter,
): BagValues {
    val taxValues = orderView
        .cumulatedTaxInfo
        .filter { it.taxValue != 0.0 }
        .map { i ->
            BagValues.TaxValue(
                taxRateFormatter.format(i.taxRate / 100),
                currencyFormatter.format(i.taxValue),
            )
        }
    return BagValues(
        total = currencyFormatter.format(orderView.totalValue),
        totalBeforeAdjustment = currencyFormatter.format(orderView.totalValue - orderView.orderTotalRoundAdj),
        totalBeforeTax = currencyFormatter.format(orderView.totalValue - orderView.totalTax - orderView.orderTotalRoundAdj),
        totalValue = currencyFormatter.format(orderView.totalValue),
        totalDiscount = currencyFormatter.format(orderView.totalDiscount),
        totalTax = currencyFormatter.format(orderView.totalTax),
        totalEnergy = energyFormatter.format(EnergyValue(orderView.totalEnergy.takeIf { e -> e > 0 }, null)),
        taxValues = taxValues,
        totalRoundAdj = if (orderView.orderTotalRoundAdj != 0.0) {
            currencyFormatter.format(orderView.orderTotalRoundAdj)
        } else {
            null
        },
    )
}

/**
 * Builds a cart validation request from a recent order's products for the given restaurant and
 * this device, with an empty monitoring list.
 */
internal fun RecentOrdersResponse.Response.RecentOrder.toCartValidationRequest(
    restaurantId: Int,
    deviceInfo: DeviceInfo,
) = CartValidationRequest(
    createOrder = CartValidationRequest.OrderView(
        clientId = CartValidationRequest.OrderView.ClientInfo(
            device = CartValidationRequest.OrderView.ClientInfo.Device(
                os = deviceInfo.os,
                osVersion = deviceInfo.osVersion,
                uniqueId = deviceInfo.uniqueId,
            ),
        ),
        storeId = restaurantId.toString(),
        orderType = 2,
        products = products.map { it.toCartValidationProduct() },
        monitoring = emptyList(),
    ),
    emptyList(),
    modifyType = 1,
)

/**
 * restaurantId is 0 when the order has no view, and a non-numeric storeId throws on toInt.
 * orderCode is the display order number when it is not empty. Otherwise it is the substr(0, 4)
 * slice of the check-in code. Order products use their own new builder, separate from the
 * promotions builder.
 */
internal fun CreatedOrderData.toOrderValues(restaurantCatalogRepository: RestaurantCatalogRepository): OrderValues {
    // One builder is shared by all promotions
    val promotionProductsBuilder = OrderValuesProductsBuilder(restaurantCatalogRepository)
    return OrderValues(
        restaurantId = response.orderView?.storeId?.toInt() ?: 0,
        orderCode = response.orderView?.let { ov ->
            when {
                ov.productionResponse.displayOrderNumber.isNotEmpty() -> ov.productionResponse.displayOrderNumber
                else -> ov.checkInCode?.let { it.substr(0, 4) }
            }
        },
        checkInCode = response.orderView?.checkInCode,
        locationId = locationId,
        eatingLocation = eatingLocation,
        podType = podType,
        products = response.orderView?.products
            ?.let { OrderValuesProductsBuilder(restaurantCatalogRepository).build(it) }
            .orEmpty(),
        promotions = response.orderView?.promotionListView?.map { pl ->
            OrderValues.Promotion(
                products = promotionProductsBuilder
                    .build(pl.productSets.flatMap { it.products }),
            )
        }.orEmpty(),
    )
}
