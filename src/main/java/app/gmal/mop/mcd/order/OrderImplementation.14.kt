package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.CreatedOrderDataBuilder
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.BadRequest
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.Error
import app.gmal.mop.mcd.order.internalmodels.api.FailedDependency
import app.gmal.mop.mcd.order.internalmodels.api.Forbidden
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout
import app.gmal.mop.mcd.order.internalmodels.api.NotFound
import app.gmal.mop.mcd.order.internalmodels.api.NotModified
import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.Unknown
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.unAttendedType
import app.gmal.mop.mcd.restaurantcatalog.update
import app.gmal.mop.mcd.order.internalmodels.idempotencyKey
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.ScheduledOrderStateProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.ChannelNames
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlin.properties.ReadWriteProperty

internal class OrderImplementation private constructor(
    private val bag: Bag,
    private val state: State,
    private val orderApi: OrderApi,
    private val currencyFormatter: CurrencyFormatter,
    private val currencyCode: String,
    private val orderValidator: OrderValidator,
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    private val tinValidator: TinValidator,
    private val stateStore: StateStore,
    private val scheduledOrderStateProvider: ScheduledOrderStateProvider,
    private val eventHandler: (promotions: List<BagPromotion>, isAddEvent: Boolean) -> Unit,
    private val isDeliveryEnabled: Boolean,
    private val channelNames: ChannelNames,
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    private val currencyMajorUnitFormatter: CurrencyMajorUnitFormatter,
    private val currencyMinorUnitFormatter: CurrencyMinorUnitFormatter,
    selectedRestaurantProperty: ReadWriteProperty<Any?, Int?>,
    private val orderSettings: OrderSettingsImplementation
) : Order,
    DeliveryDataProvider,
    OrderEventBuilder,
    ScheduledOrderProvider by scheduledOrderStateProvider,
    ValidateCartRepository,
    CreatedOrderDataRepository,
    OrderSettings by orderSettings,
    Persistable,
    Stateful by state,
    Disposable by bag {

    /**
     * Refreshes only an order already held in createdOrdersData; an unknown id returns
     * Success(false) without calling the API. A non-Success API result also yields Success(false),
     * and only a thrown exception becomes Failure.
     */
    override suspend fun refreshOrder(orderId: String): PResult<Boolean> {
        return try {
            var orderFound = false
            val currentData = state[OrderAttributes.createdOrdersData]
            if (currentData.any { it.order.id == orderId }) {
                when (val result = orderApi.getRecentOrders()) {
                    is Success -> {
                        orderFound =
                            result.data.recentOrders.find { it.id == orderId }?.let { responseOrder ->
                                state.update(OrderAttributes.createdOrdersData) {
                                    // Only the first entry with this id is replaced. A missing
                                    // total cost is stored as 0, and revisions shrinks to at most
                                    // the one revisionId from the response.
                                    replaceFirst({ it.order.id == orderId }) { createdOrderData ->
                                        createdOrderData.copy(
                                            order = responseOrder,
                                            totalCostAmount = responseOrder.total.cost ?: 0,
                                            revisions = responseOrder.revisionId?.let(::listOf) ?: emptyList()
                                        )
                                    }
                                }
                                true
                            } ?: false
                    }
                    else -> Unit
                }
            }

            PResult.Success(orderFound)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }

    /**
     * Returns Success(true) for fresh or not-modified data, Success(false) for other API results,
     * and Failure only when something throws.
     */
    override suspend fun refreshOrders(): PResult<Boolean> {
        return try {
            var success = false
            when (val recentOrdersResult = orderApi.getRecentOrders()) {
                is Success -> {
                    Napier.d { "OrderApi.getRecentOrders: ${recentOrdersResult.data}" }

                    // A Success result overwrites the whole stored list, so orders missing from
                    // the response are dropped locally.
                    state.put(
                        OrderAttributes.createdOrdersData,
                        recentOrdersResult.data.recentOrders.map { recentOrder ->
                            var podType = (recentOrder.fulfillmentArea.storeArea).toPodType() ?: PodType.COUNTER
                            // Submittable orders at an unattended pod are shown as SELF_RECOVER.
                            if (recentOrder.state == OrderStatus.SUBMITTABLE && podType in unAttendedType) {
                                podType = PodType.SELF_RECOVER
                            }

                            CreatedOrderDataBuilder(
                                newOrder = recentOrder,
                                currencyFormatter = currencyFormatter,
                                channelNames = channelNames,
                                monetarySupportUthMapper = currencyMajorUnitFormatter,
                                podType = podType
                            ).build()
                        }
                    )
                    success = true
                }
                else -> {
                    // NotModified is the only non-Success result counted as success; it leaves the
                    // stored orders as they were.
                    when (recentOrdersResult) {
                        is Accepted -> Unit
                        is BadRequest -> Unit
                        is Conflict -> Unit
                        is Error -> Unit
                        is Forbidden -> Unit
                        is FailedDependency -> Unit
                        is GatewayTimeout -> Unit
                        is NotFound -> Unit
                        is NotModified -> success = true
                        is PartialContent -> Unit
                        is Unknown -> Unit
                    }
                }
            }
            PResult.Success(success)
        } catch (throwable: Throwable) {
            PResult.Failure(throwable)
        }
    }



    /**
     * Only the flag is cleared; products in the bag are left untouched.
     */
    override fun removePaperBagRelatedProducts() {
        state.put(OrderAttributes.isPaperBagAdded, false)
    }


    override fun removeProductFromBag(bagProduct: BagProduct) {
        bag.removeProduct(bagProduct)
    }

    /**
     * The promotion event fires with isAddEvent false before the bag changes.
     */
    override fun removePromotionFromBag(bagPromotion: BagPromotion) {
        eventHandler(listOf(bagPromotion), false)
        bag.removePromotion(bagPromotion)
    }






    /**
     * Replaces the bag's products as a whole list. Unlike promotion removal, no promotion event
     * fires here.
     */
    internal fun replaceProductsInBag(bagProducts: List<BagProduct>) {
        bag.replaceProducts(bagProducts)
    }

    /**
     * No promotion events fire for promotions swapped in or out this way.
     */
    internal fun replacePromotionsInBag(bagPromotions: List<BagPromotion>) {
        bag.replacePromotions(bagPromotions)
    }




    /**
     * Reads and writes go to the property passed into the constructor, not to orderSettings.
     */
    internal var selectedRestaurant: Int? by selectedRestaurantProperty












    /**
     * Only GmalMopException is logged and mapped to null; any other exception reaches the caller.
     */
    internal suspend fun restaurantCatalogRepositoryOrNull(message: String): RestaurantCatalogRepository? =
        try {
            restaurantCatalogProvider()
        } catch (exception: GmalMopException) {
            Napier.d(exception) { message }
            null
        }


    /**
     * The key is stored on first use, so later calls return the same key for as long as state
     * holds it.
     */
    private fun getOrCreateIdempotencyKey(): IdempotencyKey =
        state.getOrNull(OrderAttributes.idempotencyKey) ?: idempotencyKey().also {
            state.put(OrderAttributes.idempotencyKey, it)
        }

    /**
     * Persists the whole state object, including the idempotency key and the selected tip.
     */
    override fun save() {
        stateStore.save(state)
    }

    override fun selectEatingLocation(eatingLocation: EatingLocation) {
        orderSettings.selectEatingLocation(eatingLocation)
    }

    override fun selectLocationId(locationId: String) {
        orderSettings.selectLocationId(locationId)
    }

    override fun selectPickupMethod(pointOfDistribution: PointOfDistribution, isQRCodeScanned:Boolean) {
        orderSettings.selectPickupMethod(pointOfDistribution,isQRCodeScanned)

    }

    override fun selectRestaurant(restaurantId: Int) {
        orderSettings.selectRestaurant(restaurantId)
    }

    override fun selectTinData(tinData: TinData) {
        orderSettings.selectTinData(tinData)
    }

    /**
     * NoTip removes the stored tip. Custom parses its text as a major-unit amount and converts it
     * to minor units. Other types use validationValue, which is already in minor units. The bag is
     * revalidated for delivery in every case.
     */
    override suspend fun selectTippingOptionAndValidate(option: TippingOption): PResult<Unit> =
        try {
            Napier.d { "Try to select the tipping amount: ${option.type}" }
            when (val tippingAmountType = option.type) {
                is TippingAmountType.NoTip -> {
                    Napier.d { "Clearing current tip amount" }
                    state.remove(OrderAttributes.selectedTippingAmount)
                }
                else -> {
                    val currentTipping: SelectedTipping? =
                        when (tippingAmountType) {
                            is TippingAmountType.Custom -> {
                                val customAmount: SelectedTipping? = tippingAmountType.amount?.toDoubleOrNull()?.let {
                                    val minorUnitAmount = currencyMinorUnitFormatter.toCurrencyMinorUnit(it)
                                    val formattedTip =
                                    currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(minorUnitAmount))
                                    Napier.d { "Tipping:[$option] minorUnitAmount: [$minorUnitAmount] formatted: $formattedTip" }
                                    SelectedTipping(minorUnitAmount, formattedTip, option.type)
                                }
                                // An empty or unparseable custom amount stores nothing, so any
                                // earlier tip stays in state.
                                if (customAmount == null) {
                                    Napier.w { "Custom amount not available. Tipping option: $option" }
                                }
                                customAmount
                            }
                            else -> {
                                val formattedTip =
                                currencyFormatter.format(currencyMajorUnitFormatter.toCurrencyMajorUnit(option.validationValue))
                                Napier.d { "Tipping:[$option] formatted: $formattedTip" }
                                SelectedTipping(option.validationValue, formattedTip, option.type)
                            }
                        }

                    currentTipping?.let { state.put(OrderAttributes.selectedTippingAmount, it) }
                }
            }
            // This runs after the tip state has changed. If validation throws, the new tip is kept
            // and the caller gets Failure.
            validateBagForChannel(channelNames.delivery)
            PResult.Success(Unit)
        } catch (exception: Throwable) {
            PResult.Failure(exception)
        }

    override fun selectedEatingLocation(): PFlow<EatingLocation?> {
        return orderSettings.selectedEatingLocation()
    }

    override fun selectedLocationId(): PFlow<String> {
        return orderSettings.selectedLocationId()
    }

    override fun selectedPickupMethod(): PFlow<PointOfDistribution?> {
        return orderSettings.selectedPickupMethod()
    }

    override fun selectedRestaurant(): PFlow<Int?> {
        return orderSettings.selectedRestaurant()
    }

    override fun selectedTinData(): PFlow<TinData?> {
        return orderSettings.selectedTinData()
    }

    override fun setScheduledTime(scheduledTime: String?) {
        scheduledOrderStateProvider.setScheduledTime(scheduledTime)
    }

}
