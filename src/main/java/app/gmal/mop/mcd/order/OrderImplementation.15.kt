package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.mcd.order.clientmodels.BagValues
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Order as ApiOrder
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.errors.RestaurantIdChangedException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Implements the order-facing interfaces by delegating to the injected objects. Persistable and
 * Disposable both go to stateStore, so save() and disposal act on that store.
 */
internal class OrderImplementation(
    private val orderEventBuilder: OrderEventBuilderImp,
    private val validateCartRepository: ValidateCartRepositoryImpl,
    private val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    private val state: State,
    private val sharedState: State,
    private val currencyFormatter: CurrencyFormatter,
    private val currencyCode: String,
    private val orderValidator: OrderValidator,
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val pendingItems: List<*>,
    private val appName: String,
    private val isDeliveryEnabled: Boolean,
    private val allowsPromotions: Boolean,
    private val isAutoValidationEnabled: Boolean,
    private val deliveryLimitEnabled: Boolean,
    private val featureEnabled: Boolean,
    private val channelNames: ChannelNames,
    private val deliveryInfoProvider: () -> Any?,
    private val storedPaymentMethodProvider: () -> Any?,
    private val orderConfiguration: OrderConfiguration,
    private val crashlytics: Crashlytics,
    private val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
    private val cleanupFlag: AtomicBoolean
) : Stateful, Order, DeliveryDataProvider, OrderEventBuilder by orderEventBuilder,
    ScheduledOrderProvider, ValidateCartRepository by validateCartRepository, CreatedOrderDataRepository by createdOrderDataRepository, OrderSettings, Persistable by stateStore, Disposable by stateStore {

    // Removes every per-order attribute, resets the cleanup flag and then persists. save() runs
    // last, so the stored copy reflects all removals and the flag reset.
    fun clearOrderState() {
        state.remove(OrderAttributes.latestOrder)
        state.remove(OrderAttributes.pendingOrder)
        clearIdempotencyKey()
        state.remove(OrderAttributes.isOneTimePayment)
        state.remove(OrderAttributes.paymentActionState)
        state.remove(OrderAttributes.pollingState)

        val cachedPayload = state.getOrNull(OrderAttributes.createOrderPayload)
        if (cachedPayload != null) {
            state.remove(OrderAttributes.createOrderPayload)
        }
        // Reset before save() so the persisted flag matches the cleared state.
        cleanupFlag.value = false
        save()

    }

    /**
     * Tipping options derived from each validate cart response held in state.
     */
    override fun tippingValues(): PFlow<List<TippingOption>> {
        // States without a validate cart response are skipped, so nothing is emitted until a
        // response is stored.
        return state.flow(OrderAttributes.validateCartResponse)
            .filterNotNull()
            .map { response -> response.data.toTippingValues(currencyFormatter) }
            .asPFlow()
    }

    // Each override below forwards to the delegate, passing the receiver as the first argument.
    override fun ValidateCartResponse.toBagValues(currencyFormatter: CurrencyFormatter): BagValues {
        return validateCartRepository.toBagValues(this, currencyFormatter)
    }

    override fun PaymentActionResult.toCompletedPaymentActionEvent(): PaymentEventState {
        return orderEventBuilder.toCompletedPaymentActionEvent(this)
    }

    override fun PreRequisiteActionResult.toCompletedPrerequisiteActionEvent(): PaymentEventState {
        return orderEventBuilder.toCompletedPrerequisiteActionEvent(this)
    }

    override fun PaymentAction.toCreatePaymentActionEvent(): PaymentEventState {
        return orderEventBuilder.toCreatePaymentActionEvent(this)
    }

    override fun PreReqAction?.toCreatePrerequisiteEvent(): PaymentEventState {
        return orderEventBuilder.toCreatePrerequisiteEvent(this)
    }

    override fun ClientEvent.toOrderEventState(): PaymentEventState {
        return orderEventBuilder.toOrderEventState(this)
    }

    override fun ApiOrder.toOrderSuccessEvent(): PaymentEventState {
        return orderEventBuilder.toOrderSuccessEvent(this)
    }

    override fun CreatedOrderDataV2.toOrderValues(repository: RestaurantCatalogRepository): OrderValues {
        return createdOrderDataRepository.toOrderValues(this, repository)
    }

    override fun ValidateCartResponse.toTippingValues(currencyFormatter: CurrencyFormatter): List<TippingOption> {
        return validateCartRepository.toTippingValues(this, currencyFormatter)
    }

    // The stored flag is true only when the caller asks for the bag and the bag is enabled in both
    // the catalog and the current POD. A request for true with either disabled stores false.
    override suspend fun togglePaperBagProduct(toggleValue: Boolean): PResult<Unit> {
        return try {
            val restaurantCatalogRepository = restaurantCatalogProvider()
            val paperBagEnabled = restaurantCatalogRepository.restaurantCatalogBagInformation.enabled &&
                isPaperBagEnabledForPOD()
            state.put(OrderAttributes.isPaperBagAdded, toggleValue && paperBagEnabled)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable = throwable)
        }
    }

    override suspend fun togglePaperBagProductAndValidate(toggleValue: Boolean): PResult<Unit> {
        return try {
            // The bag flag is updated before the channel is chosen, so validation sees the new
            // selection.
            togglePaperBagProduct(toggleValue)
            // While delivery is the selected channel, validate with it; otherwise use the channel of
            // the current eating location, falling back to take-out when there is none.
            val deliveryChannel = channelNames.delivery
            val currentChannel = restaurantCatalogStateHolder.channelName.value
            val channelForValidation: String = when {
                currentChannel == deliveryChannel -> deliveryChannel
                else -> eatingLocationForCurrentPod().first()
                    ?.let { channelNameFor(it) }
                    ?: channelNames.takeOut
            }
            // Exceptions from channel lookup or validation are caught below and returned as a
            // Failure.
            validateBagForChannel(channelForValidation)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable = throwable)
        }
    }

    /**
     * Compares the restaurant id stored with the initial delivery option against [restaurantId].
     * When one is stored and it differs, logs a `RestaurantIdChangedException` to Crashlytics
     * and removes the stored id.
     */
    fun handleRestaurantIdChange(restaurantId: Int, stackTrace: String) {
        // Nothing is compared or logged when no initial delivery option id is stored.
        val initialIdStr = sharedState.getOrNull(DeliveryAttribute.initialDeliveryOptionRestaurantId) ?: return
        // The stored id is a string, so the Int is compared by its decimal text: 123 matches
        // "123".
        if (initialIdStr == restaurantId.toString()) return
        val ex = RestaurantIdChangedException(
            stackTrace = stackTrace,
            deliveryOptionRestaurantId = initialIdStr,
            createOrderRestaurantId = restaurantId.toString(),
        )
        // The exception is logged, not thrown, so the caller continues unaffected.
        crashlytics.logException(ex)
        // The mismatch has been reported, so the stored id is not compared again.
        sharedState.remove(DeliveryAttribute.initialDeliveryOptionRestaurantId)
    }

    override fun ValidateCartResult.updateStateWithValidateBagResult(
        validateCartError: BagValidationApiError?,
        unReservePromotions: (List<BagPromotion>, freebiesEnabled: Boolean) -> Unit,
        replaceProductsInBag: (List<BagProduct>) -> Unit,
        replacePromotionsInBag: (List<BagPromotion>) -> Unit
    ) {
        validateCartRepository.updateStateWithValidateBagResult(
            this,
            validateCartError,
            unReservePromotions,
            replaceProductsInBag,
            replacePromotionsInBag
        )
    }

    /**
     * Logs the given `OrderId` value to crashlytics when enabled in the order configuration.
     */
    fun logOrderIdToCrashlytics(orderId: String) {
        // When the configuration disables it, no order id is logged at all.
        if (!orderConfiguration.enableOrderIdLoggingInCrashlytics) {
            return
        }

        val logMessage = OrderV2CrashlyticsKeys.logOrderId(orderId)
        crashlytics.log(logMessage)
    }

    override suspend fun validateBagWithUserSelectedPriceType(): PResult<Unit> {
        return try {
            // With no earlier selection the bag defaults to added, still subject to the catalog
            // and POD checks in togglePaperBagProduct.
            val paperBagSelection = state.getOrNull(OrderAttributes.isPaperBagAdded) ?: true
            togglePaperBagProduct(paperBagSelection)
            // Unlike togglePaperBagProductAndValidate, this never prefers the delivery channel. It
            // uses the current eating location's channel, or take-out when there is none.
            val channel = eatingLocationForCurrentPod().first()?.let { channelNameFor(it) } ?: channelNames.takeOut
            // Validation runs after the bag flag is re-applied, so the result reflects the user's
            // bag choice.
            validateBagForChannel(channel)
            PResult.Success(data = Unit)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable = throwable)
        }
    }
}
