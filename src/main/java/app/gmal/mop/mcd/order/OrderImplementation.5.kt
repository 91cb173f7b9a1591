package app.gmal.mop.mcd.order

import app.gmal.mop.Persistable
import app.gmal.mop.Stateful
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepository
import app.gmal.mop.mcd.order.api.OrderApi
import app.gmal.mop.mcd.order.builder.createOrder.CreateOrderBuilder
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.AdditionalFeeIds
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.TinValidator
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepository
import app.gmal.mop.mcd.order.repository.CreatedOrderDataRepositoryImpl
import app.gmal.mop.mcd.order.repository.ValidateCartRepository
import app.gmal.mop.mcd.order.repository.ValidateCartRepositoryImpl
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.RestaurantCatalogStateHolder
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.DeliveryDataProvider
import app.gmal.mop.state.DeliveryDataStateProvider
import app.gmal.mop.state.ScheduledOrderProvider
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.largeOrderAttribute
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.util.AtomicBoolean
import app.gmal.mop.util.ChannelNames
import app.gmal.mop.util.Quad
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import com.ralnotra.repository.fraudcheckrepository.FraudCheckRepository
import io.github.aakira.napier.Napier

/**
 * Implementation of [Order] that coordinates order state, cart validation and order creation.
 */
class OrderImplementation(
    val deliveryDataStateProvider: DeliveryDataStateProvider,
    val validateCartRepository: ValidateCartRepositoryImpl,
    val createdOrderDataRepository: CreatedOrderDataRepositoryImpl,
    val orderState: State,
    val sharedState: State,
    val orderApi: OrderApi,
    val currencyFormatter: CurrencyFormatter,
    val settingText: String,
    val orderValidator: OrderValidator,
    val restaurantCatalogRepositoryProvider: suspend () -> RestaurantCatalogRepository,
    val tinValidator: TinValidator,
    val stateStore: StateStore,
    val settingItems: List<Any?>,
    val settingCallback: (Any?, Any?) -> Any?,
    val secondSettingText: String,
    val firstSettingFlag: Boolean,
    val secondSettingFlag: Boolean,
    val thirdSettingFlag: Boolean,
    val fourthSettingFlag: Boolean,
    val fifthSettingFlag: Boolean,
    val updateAddressBeforeOrder: Boolean,
    val sixthSettingFlag: Boolean,
    val channelNames: ChannelNames,
    val deliveryOptionProvider: () -> InternalDeliveryOption?,
    val addressProvider: () -> MCMAddress?,
    val additionalFeeIds: AdditionalFeeIds,
    val onSitePaymentProvider: () -> OnSitePayment?,
    val paymentProviderTypeProvider: () -> PaymentProviderType,
    val orderOptions: List<Any?>,
    val scheduledOrderRepository: ScheduledOrderRepository,
    val orderConfiguration: OrderConfiguration,
    val fraudCheckRepository: FraudCheckRepository,
    val bag: Bag,
    val crashlytics: Crashlytics,
    val restaurantCatalogStateHolder: RestaurantCatalogStateHolder,
    val platformConfiguration: PlatformConfiguration,
    val orderCreationAllowed: AtomicBoolean,
) : Order, DeliveryDataProvider, OrderEventBuilder, ScheduledOrderProvider, ValidateCartRepository,
    CreatedOrderDataRepository, OrderSettings, Persistable, Stateful, Disposable {

    /**
     * Builds the create-order payload from the bag and the order state, stores it and sends it
     * through the API version the payload was built for.
     */
    suspend fun buildOrder(
        orderData: OrderData,
        detailTokenPaymentMethod: DetailTokenPaymentMethod?,
        storedPaymentMethod: StoredPaymentMethod?,
        card: Card?,
    ) {
        // This runs before the re-entry guard, so the address update also happens for calls that
        // the guard then turns away.
        if (updateAddressBeforeOrder && isDelivery()) { updateConsumerAddress() }

        // Re-entry guard: only proceed if orderCreationAllowed is true, then set to false.
        if (!orderCreationAllowed.compareAndSet(true, false)) {
            // An ignored call returns normally with no error, so the caller cannot tell it apart
            // from a completed build.
            Napier.w { "Order creation already in progress; ignoring buildOrder request" }
            return
        }

        // The finally block resets orderCreationAllowed on every exit, including the exceptions
        // thrown below. Without it, one failed build would block every later one.
        try {
            val idempotencyKey = getOrCreateIdempotencyKey()

            // This flag is read back when the payment provider is chosen. Passing a card makes the
            // provider Adyen, whatever paymentProviderTypeProvider returns.
            orderState.put(OrderAttributes.isOneTimePayment, card != null)

            // The idempotency key is attached before any request, so logged failures can be
            // matched to the key sent with the create call.
            crashlytics.addExtraKeys(buildMap { put("idempotency_key", idempotencyKey.key) })
            crashlytics.log("build_order_request")

            val isLargeOrder = sharedState.getOrNull(largeOrderAttribute)
            // Whether the order is delivery depends on the catalog's channel name, not on the
            // eating location.
            val isDeliveryChannel = restaurantCatalogStateHolder.channelName.value == channelNames.delivery
            val (channel, deliveryOption, storeArea, pointOfDistribution) =
                if (!isDeliveryChannel) {
                    // Non-delivery orders need both an eating location and a point of
                    // distribution. Either one missing aborts the build before anything is stored.
                    val eatingLocation = getEatingLocationForCurrentPod()
                        ?: throw IllegalArgumentException("Missing eating location for POD that requires a choice")
                    val eatingLocationChannel = channelNameFor(eatingLocation)
                    val currentPointOfDistribution = orderState.pointOfDistribution
                        ?: throw GmalMopException(OrderError.MissingPointOfDistribution, null, null, emptyMap())
                    Quad<String, InternalDeliveryOption?, StoreArea?, PointOfDistribution?>(
                        eatingLocationChannel, null, null, currentPointOfDistribution
                    )
                } else {
                    // Delivery orders carry no point of distribution, so the type passed to
                    // handleCreateOrderResult is null for them.
                    Quad<String, InternalDeliveryOption?, StoreArea?, PointOfDistribution?>(
                        channelNames.delivery, deliveryOptionProvider(), StoreArea.DELIVERY, null
                    )
                }

            // The restaurant catalog repository is requested again for each use.
            val bagFeeChoices = createBagFeeChoices(restaurantCatalogRepositoryProvider())
            val donationChoices = buildDonationChoices(restaurantCatalogRepositoryProvider())
            val deliveryInformation = if (channel == channelNames.delivery) getDeliveryInformation() else null

            // Any failure while fetching the token becomes MissingAldabexToken. Only the original
            // message is kept, not the exception.
            val aldabexToken = runCatching { fraudCheckRepository.getSDKToken() }
                .getOrElse { throw GmalMopException(OrderError.MissingAldabexToken, it.message, null, emptyMap()) }
            val restaurantId = orderState.restaurantId ?: throw IllegalArgumentException("Missing restaurant id")

            val repository = restaurantCatalogRepositoryProvider()
            val products = bag.products()
            val promotions = bag.promotions()

            val locationId = orderState.locationId
            val tinData = orderState.tinData
            val address = addressProvider()
            val onSitePayment = onSitePaymentProvider()
            val scheduledTime = getScheduledTime()

            // This reads the value stored at the start of this call, so it reflects only whether
            // card is non-null.
            val paymentProviderType: PaymentProviderType =
                if (orderState.getOrNull(OrderAttributes.isOneTimePayment) == true) PaymentProviderType.Adyen
                else paymentProviderTypeProvider()

            val isDeliveryOrder = channel == channelNames.delivery
            val payloadVariants = CreateOrderBuilder(
                orderData,
                products,
                promotions,
                detailTokenPaymentMethod,
                storedPaymentMethod,
                onSitePayment,
                restaurantId,
                pointOfDistribution,
                channel,
                locationId,
                repository,
                tinData,
                platformConfiguration.deviceInfo,
                address,
                deliveryOption,
                deliveryInformation,
                storeArea,
                bagFeeChoices,
                donationChoices,
                scheduledTime,
                isLargeOrder,
                isDeliveryOrder,
                paymentProviderType,
                orderOptions,
                card,
                scheduledOrderRepository,
                aldabexToken,
                orderConfiguration
            ).build()

            // The payload is stored and orderData is removed before the API call. If the call
            // fails, the state keeps the payload but no longer holds orderData.
            orderState.put(OrderAttributes.createOrderPayload, payloadVariants)
            orderState.remove(OrderAttributes.orderData)

            // Send the payload through the API version it was built for.
            when (payloadVariants) {
                is CreateOrderPayloadVariants.V3 -> {
                    // The channel is read again from the state holder here, separately from
                    // isDeliveryChannel above.
                    val result = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
                        // For delivery, the payload's restaurant id goes through
                        // handleRestaurantIdChange before the order is sent. Non-delivery orders
                        // skip this step.
                        handleRestaurantIdChange(payloadVariants.payload.restaurantId, "buildOrder V3")
                        // V3 and V2 use the same idempotency key for the delivery and non-delivery
                        // endpoints.
                        orderApi.v3.createDeliveryOrder(payloadVariants.payload, idempotencyKey)
                    } else {
                        orderApi.v3.createOrder(payloadVariants.payload, idempotencyKey)
                    }

                    handleCreateOrderResult(result, pointOfDistribution?.type)
                }
                is CreateOrderPayloadVariants.V2 -> {
                    val result = if (restaurantCatalogStateHolder.channelName.value == channelNames.delivery) {
                        handleRestaurantIdChange(payloadVariants.payload.restaurantId, "buildOrder V2")
                        orderApi.v2.createDeliveryOrder(payloadVariants.payload, idempotencyKey)
                    } else {
                        orderApi.v2.createOrder(payloadVariants.payload, idempotencyKey)
                    }

                    handleCreateOrderResult(result, pointOfDistribution?.type)
                }
            }
        } finally {
            // Setting the flag back to true allows the next buildOrder call, whether this one
            // succeeded or threw.
            orderCreationAllowed.setValue(true)
        }
    }

}
