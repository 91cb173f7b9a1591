package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.toCart
import app.gmal.mop.mcd.order.internalmodels.BagFeeChoices
import app.gmal.mop.mcd.order.internalmodels.ConfirmAndPayNoteConfig
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.Offer
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.PromotionXmlParser
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable

internal class OrderImplementation internal constructor(
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    internal val currencyCode: String,
    private val orderValidator: OrderValidator,
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val pendingItems: List<PendingItem>,
    private val eventHandler: (String, CallResult<*>) -> Unit,
    private val appName: String,
    private val channelNames: ChannelNames,
    internal val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    internal val currencyMinorUnitFormatter: CurrencyMinorUnitFormatter,
    internal val currencyMinorUnitMapper: CurrencyMinorUnitMapper,
    internal val bag: Bag,
    private val crashlytics: Crashlytics,
    override val confirmAndPayNoteConfigs: List<ConfirmAndPayNoteConfig>,
    private val promotionXmlParser: PromotionXmlParser,
    orderStoreReference: Reference<MopGmalOrder.Store>,
    initialState: State,
    initialSharedState: State,
    deliveryDataStorage: DeliveryDataStorage,
    deliveryDataTransformer: DeliveryDataTransformer,
    scheduledOrderStorage: ScheduledOrderStorage,
    scheduledOrderTransformer: ScheduledOrderStateTransformer,
) : Order,
    DeliveryDataProvider by DeliveryDataStateProvider(
        initialState = initialState,
        transformer = deliveryDataTransformer,
        storage = deliveryDataStorage,
    ),
    ScheduledOrderProvider by ScheduledOrderStateProvider(
        initialState = initialState,
        transformer = scheduledOrderTransformer,
        storage = scheduledOrderStorage,
    ),
    ValidateCartRepository by ValidateCartRepositoryImplementation(
        orderApi = orderApi,
        orderValidator = orderValidator,
        tinValidator = tinValidator,
        restaurantCatalogProvider = restaurantCatalogProvider,
        eventHandler = eventHandler,
        bag = bag,
        orderState = initialState,
    ),
    CreatedOrderDataRepository by CreatedOrderDataRepositoryImplementation(
        orderApi = orderApi,
        appName = appName,
        channelNames = channelNames,
        tinValidator = tinValidator,
        orderStore = orderStoreReference,
        restaurantCatalogProvider = restaurantCatalogProvider,
        eventHandler = eventHandler,
        orderState = initialState,
        currencyMajorUnitFormatter = currencyMajorUnitFormatter,
        currencyMinorUnitFormatter = currencyMinorUnitFormatter,
    ),
    OrderEventBuilder by OrderEventBuilderImplementation(
        eventHandler = eventHandler,
    ),
    Persistable by Persistable.invoke(stateStore),
    Stateful by Stateful(initialState, initialSharedState),
    OrderSettings by OrderSettingsImplementation(
        sharedState = initialSharedState,
        restaurantCatalogProvider = restaurantCatalogProvider,
    ),
    Disposable by DisposablePersistable() {

    // This is the same State object handed to the delegated providers and repositories, so writes
    // made here are visible to them.
    internal val state: State = initialState

    // Shared state is also the one given to OrderSettingsImplementation.
    private val shared: State = initialSharedState

    private val disposables = DisposableImplementation()

    private var pendingItemForUndoAddToBag: PendingItem? = null

    // Each instance increments the bag-created count exactly once on construction. The order event
    // subscription runs in stack.pScope and is released through disposables.
    init {
        increaseBagCreatedCount()
        state.data
            .mapMcdOrderEvent { mcdOrderEvent -> reportChangeBagEvent(state, mcdOrderEvent) }
            .launchIn(stack.pScope)
            .disposeOn(disposables)
    }

    override val currencySymbol
        get() = currencyFormatter.getCurrencySymbol()

    // A point of distribution with a single eating location option always uses that option.
    override fun getEatingLocationForCurrentPod(): EatingLocation? {
        // Without a point of distribution there is no eating location.
        val pointOfDistribution = getPointOfDistribution(state) ?: return null
        if (pointOfDistribution.eatingLocationOptions.size == 1) {
            return pointOfDistribution.eatingLocationOptions.first()
        }
        // With zero or several options, the eating location stored in order state is used.
        return getEatingLocation(state)
    }

    override suspend fun getOrderPromotion(offer: Offer): PResult<OrderPromotion> = try {
        // Failures from the catalog provider or from promotion creation are both returned as
        // Failure.
        val restaurantCatalogRepository = restaurantCatalogProvider()
        PResult.Success(
            createOrderPromotion(
                offer = offer,
                xmlParser = promotionXmlParser,
                restaurantCatalogRepository = restaurantCatalogRepository,
            ),
        )
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    override suspend fun getPaperBagAvailability(): PResult<PaperBagAvailability> = try {
        PResult.Success(
            if (!isPaperBagEnabledForPOD()) {
                PaperBagAvailability(false)
            } else {
                // The bag is converted to a cart with no combo ids and no products flagged as
                // no-bag. The catalog provider is invoked once for the query and once for the
                // conversion.
                restaurantCatalogProvider().getPaperBagAvailability(
                    bag.toCart(
                        restaurantCatalogRepository = restaurantCatalogProvider(),
                        listOfComboIds = emptyList(),
                        listOfProductToBundleNoBagFlag = emptyList(),
                        eventHandler = eventHandler,
                    ),
                )
            },
        )
    } catch (e: Throwable) {
        PResult.Failure(e)
    }

    override suspend fun getRecentOrderCount(): Int? {
        return when (val result = orderApi.getRecentOrders()) {
            is Success -> result.data.recentOrders.count { it.state == OrderStatus.FULFILLED }
            else -> null
        }
    }

    override val latestOrderId: String?
        get() = state.getOrNull(OrderAttributes.latestOrderId)

    // The restaurant id is read from and written to shared state, not order state.
    internal var selectedRestaurant: Int? by OrderAttributes.restaurantId.notNull(shared)

    override suspend fun getTippingRange(): TippingRange =
        restaurantCatalogProvider().tippingRange

    fun createBagFeeChoices(
        repository: RestaurantCatalogRepository,
    ): List<BagFeeChoices> {
        val bagInformation = repository.restaurantCatalogBagInformation
        // When the catalog has bag information disabled, no bag fee choice is sent at all.
        if (!bagInformation.enabled) {
            return listOf()
        }
        val deliveryBagChoice =
            if (state.getOrNull(OrderAttributes.isPaperBagAdded) == true) 1 else 0
        return listOf(
            BagFeeChoices(
                productCode = bagInformation.bagProductCode.toString(),
                quantity = deliveryBagChoice,
            ),
        )
    }

    override suspend fun handlePaymentActionResult(
        paymentActionResult: PaymentActionResult,
        returnUrl: String?,
    ): PResult<Unit> = try {
        crashlytics.log("handle_payment_action")
        // The polling state is cleared before the check below, so it is dropped even when the
        // result ends up skipped.
        state.remove(OrderAttributes.pollingState)
        val orderState = state.getOrNull(OrderAttributes.orderState)
        val checkInCode = state.getLatestOrderCheckInCode()
        // The result is processed only when no order state is stored, no latest check-in code
        // exists, or the stored order's check-in code differs from the latest one. When the stored
        // order already carries the latest code, nothing is published or processed, yet Success is
        // still returned.
        val shouldHandlePaymentActionResult =
            orderState == null || checkInCode == null || orderState.order.checkInCode != checkInCode
        if (shouldHandlePaymentActionResult) {
            // Publish the completed payment action as the current order event.
            state.put(
                OrderAttributes.orderEvent,
                paymentActionResult.toCompletedPaymentActionEvent(),
            )
            // This covers every PaymentActionResult subtype. The RalvoLix, KCP and Midtrans
            // branches pass no data from the result into their processing.
            when (paymentActionResult) {
                is PaymentActionResult.AdyenActionResult -> {
                    processAdyenAction(paymentActionResult)
                }
                is PaymentActionResult.RalvoLixActionResult -> {
                    processRalvoLixAction()
                }
                is PaymentActionResult.CyberSourceActionResult -> {
                    processCyberSourceAction(paymentActionResult)
                }
                is PaymentActionResult.KCPActionResult -> {
                    processKcpAction()
                }
                is PaymentActionResult.MasterCardActionResult -> {
                    processMasterCardAction(paymentActionResult)
                }
                is PaymentActionResult.MidtransActionResult -> {
                    processMidtransAction()
                }
            }
        }
        PResult.Success(Unit)
    } catch (e: Throwable) {
        PResult.Failure(e)
    }
}
