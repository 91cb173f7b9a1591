package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.order.OrderEventBuilderImp
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.clientmodels.returnDetailTokenPaymentMethod
import app.gmal.mop.mcd.order.clientmodels.returnStoredPaymentMethod
import app.gmal.mop.mcd.order.internalmodels.DonationChoices
import app.gmal.mop.mcd.order.internalmodels.OrderV2CrashlyticsKeys
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PResult
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.map

public class OrderImplementation (
    
    private val orderEventBuilder: OrderEventBuilderImp,
    
    private val validateCartRepository: ValidateCartRepositoryImpl,
    
    private val orderSettings: OrderSettingsImplementation,
    
    private val state: State,
    
    private val orderApi: OrderApi,
    
    private val currencyFormatter: CurrencyFormatter,
    
    private val currencyCode: String,
    
    private val orderValidator: OrderValidator,
    
    private val restaurantCatalogProvider: suspend () -> RestaurantCatalogRepository,
    
    private val tinValidator: TinValidator,
    
    private val stateStore: StateStore,
    
    private val pendingItems: List<Any>,
    
    private val eventHandler: (PaymentEventState, Payment?) -> Unit,
    
    private val isDeliveryEnabled : Boolean,
    
    private val allowsPromotions : Boolean,
    
    private val isAutoValidationEnabled: Boolean,
    
    private val deliveryLimitEnabled : Boolean,
    
    private val featureEnabled : Boolean,
    
    private val isLargeOrderEnabled : Boolean,
    
    private val channelNames : ChannelNames,
    
    private val storedPaymentMethodProvider: () -> StoredPaymentMethod?,
    
    private val paymentProviderTypeProvider: () -> PaymentProviderType?,
    
    private val crashlytics: Crashlytics,
    
    private val restaurantCatalogStateHolder: RestaurantCatalogStateHolder
) : Order, DeliveryDataProvider by DeliveryDataProvider(state),
OrderEventBuilder by orderEventBuilder,
ScheduledOrderProvider by ScheduledOrderProvider(state),
ValidateCartRepository by ValidateCartRepository(state, validateCartRepository, orderValidator, ),
CreatedOrderDataRepository by CreatedOrderDataRepository(state, eventHandler, crashlytics),
OrderSettings by OrderSettings(state, orderSettings, restaurantCatalogProvider),
Persistable, Stateful, Disposable {
        public override suspend fun handlePrerequisiteAction(
            preRequisiteActionResult: PreRequisiteActionResult): PResult<Unit> {
        return try {
            crashlytics.log(OrderV2CrashlyticsKeys.handlePreRequisiteAction(preRequisiteActionResult.type))
            // The completed-action event is stored before the order data is checked, so it stays
            // recorded even when the order cannot be built below.
            state.put(OrderAttributes.orderEvent, preRequisiteActionResult.toCompletedPrerequisiteActionEvent())
            val orderData =
                state.getOrNull(OrderAttributes.orderData)
                    ?: throw GmalMopException(OrderError.FailedToFulfillOrder, "Missing order data")
            // A missing payment provider is thrown, not passed as null. The catch below turns it
            // into a failure result, like the missing order data.
            val detailTokenPaymentMethod = returnDetailTokenPaymentMethod(
                preRequisiteActionResult,
                paymentProviderTypeProvider() ?: throw GmalMopException(
                    OrderError.MissingPaymentProvider
                )
            )
            val secureConfiguration = returnStoredPaymentMethod(
                preRequisiteActionResult,
                storedPaymentMethodProvider()
            )
            // Building the order happens only after both payment inputs resolve. Any throw from
            // here or above comes back as `PResult.Failure` rather than escaping.
            buildOrder(orderData, detailTokenPaymentMethod, secureConfiguration)
            PResult.Success(Unit)
        } catch (e: Throwable) {
            PResult.Failure(e)
        }
    }

    public override suspend fun hasDisableTableServiceOverrideAndScannedQRCode(): PResult<Boolean> {
        return try {
            val restaurantCatalog = restaurantCatalogProvider()
            val isQRCodeScanned = state.getOrNull(OrderAttributes.isQRCodeScanned) ?: false
            // True only when the catalog has no table-service point of distribution and a QR code
            // has been scanned. An unset scan flag counts as not scanned.
            val shouldEnable = restaurantCatalog
                .findPointsOfDistribution().none { it.type == PodType.TABLE_SERVICE } &&
                    isQRCodeScanned
            PResult.Success(shouldEnable)
        } catch (e: Throwable) {
            PResult.Failure(e)
        }
    }

    public override fun hasOngoingOrders(): PFlow<Boolean> =
        state.createdOrdersFlow.map { createdOrders -> createdOrders.any { !it.isCompleted } }.asPFlow()

    public override fun hasRecentOrders(): PFlow<Boolean> =
        state.createdOrdersFlow.map { createdOrders -> createdOrders.isNotEmpty() }.asPFlow()

    public fun buildDonationChoices(restaurantCatalog : RestaurantCatalogRepository):List<DonationChoices>{
        // The donation id is read and logged even when no tip was selected.
        val restaurantCatalogDonationId = restaurantCatalog.getRestaurantCatalogDonationId()
        Napier.d { "Donation retaurant : $restaurantCatalogDonationId" }
        val orderDonation = state.getOrNull(OrderAttributes.selectedTippingAmount)
        // Yields at most one choice, built from the selected tipping amount. With nothing selected
        // the result is an empty list, not null.
        return orderDonation?.let { donation ->
            Napier.d { "Donation amount made : $donation" }
            listOf(
                DonationChoices(
                    donationAmount = donation.validationAmount,
                    donatingId = restaurantCatalogDonationId.getDonationId().toString()
                )
            ).also {
                Napier.d {
                    "Donation section build with donationId:${restaurantCatalogDonationId} " +
                            "on with donation :$donation"
                }
            }
        } ?: run {
            Napier.d { "Donation section missing in order payload" }
            emptyList()
        }
    }

    public override fun isCurrencySymbolLeading(): Boolean =
        currencyFormatter.currencySymbolLeading

    public override  fun isDelivery(): Boolean {
        // Compares against the channel name held now, so the answer can change between calls.
        return restaurantCatalogStateHolder.channelName.value == channelNames.delivery
    }

    public override fun ValidateCartResponse.isDeliveryLimitExceeded(
        channelName: String?,
        minimumDeliveryThreshold: Int
    ): Boolean = with(validateCartRepository) {
        // The labelled receiver passes this response on to the repository's own extension. Called
        // without the `with` scope, the call would resolve back to this override and recurse
        // forever.
        this@isDeliveryLimitExceeded.isDeliveryLimitExceeded(channelName, minimumDeliveryThreshold)
    }


    public override suspend fun isPackagingModificationAvailable(): Boolean {
       return restaurantCatalogProvider().isPackagingModificationAvailable()
    }

    public override fun isPaperBagEnabledForPOD(): Boolean {
        // The delivery channel is checked first, so the point of distribution is ignored whenever
        // the channel is delivery. Otherwise each point-of-distribution type is gated by its own
        // constructor flag.
        return if(restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
            isAutoValidationEnabled
        } else {
            when (state.getPointOfDistribution()?.type) {
                    // With no point of distribution selected, this is always false.
                    null -> false
                PodType.WALK_UP -> deliveryLimitEnabled
                PodType.DRIVE_THRU -> featureEnabled
                PodType.TABLE_SERVICE,
                PodType.PICKUP,
                PodType.CURBSIDE -> isLargeOrderEnabled
                PodType.EAT_IN,
                PodType.TAKEOUT,
                PodType.DRIVE_IN -> {
                    // For these types the result depends on the eating location: eat-in and any
                    // other location read different flags.
                    if((state.getEatingLocation()) == EatingLocation.EatIn){
                        allowsPromotions
                    } else{
                        isDeliveryEnabled
                    }
                }
                else -> false
            }
        }
    }

    public override fun isQRCodeScanned(): PFlow<Boolean> = orderSettings.isQRCodeScanned()

    public override fun isTinNumberValid(tinNumber: String): Boolean {
        return orderSettings.isTinNumberValid(tinNumber)
    }
}
