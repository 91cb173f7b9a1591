/*
 * Assembles the create-order request from the cart, payment, fulfillment and delivery inputs held
 * by the builder. build() first checks the payment methods, delivery information, scheduled time
 * and phone state, and throws GmalMopException on the first check that fails. It then maps the
 * point of distribution or the delivery fulfillment area to a StoreArea and builds the device info
 * and the cart. isPMMSCapable picks one of two payload shapes: V3, with a V3 payment payload and
 * optional fraud-provider info, or V2, with a V2 payment payload. Both shapes share the
 * fulfillment area, client info, cart, the delivery block from createDelivery and the TIN data
 * from mapTinData.
 */
package app.gmal.mop.mcd.order.builder.createOrder

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.clientmodels.ScheduledTimeState
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.delivery.internalmodels.InternalDeliveryOption
import app.gmal.mop.mcd.delivery.repository.ScheduledOrderRepository
import app.gmal.mop.mcd.delivery.utils.buildStreetNameFormatter
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.builder.createCart
import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.configuration.OrderConfiguration
import app.gmal.mop.mcd.order.internalmodels.BagFeeChoices
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.DonationChoices
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.api.AddressComponentTypeId
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV2
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderRequestV3
import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import app.gmal.mop.mcd.order.utilities.isPMMSCapable
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.CardDetails
import app.gmal.mop.time.toLocalDateTime

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.errors.GmalMopException

/**
 * Holds every input as a read-only constructor property and changes none of them. Each build()
 * call therefore repeats all validation and the calls made with both repositories. The properties
 * with defaults are the ones only delivery or card orders supply.
 */
internal class CreateOrderBuilder(
    private val orderData: OrderData,
    private val bagProducts: List<BagProduct>,
    private val bagPromotions: List<BagPromotion>,
    private val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    private val storedPaymentMethod: StoredPaymentMethod?,
    private val onSitePayment: OnSitePayment?,
    private val restaurantId: Int,
    private val pointOfDistribution: PointOfDistribution?,
    private val channel: String,
    private val locationId: String?,
    private val restaurantCatalogRepository: RestaurantCatalogRepository,
    private val tinData: TinData?,
    private val deviceInfo: DeviceInfo,
    private val address: MCMAddress? = null,
    private val deliveryOption: InternalDeliveryOption? = null,
    private val deliveryInformation: DeliveryInformation? = null,
    private val fulfillmentAreaDelivery: StoreArea?,
    private val bagFeeChoices: List<BagFeeChoices>,
    private val donationChoices: List<DonationChoices>,
    private val scheduledTime: String? = null,
    private val isLargeOrder: Boolean? = false,
    private val isDeliveryOrder: Boolean = false,
    private val paymentProvider: PaymentProviderType? = null,
    private val streetNameFormattedElements: List<String>,
    private val cardData: Card? = null,
    private val scheduledOrderRepository: ScheduledOrderRepository,
    private val aldabexToken: String?,
    private val orderConfiguration: OrderConfiguration,
) {

    /**
     * Returns a delivery block only when both an address and a delivery option are set, and null
     * otherwise. The properties are copied to locals so the smart casts on addr and option hold
     * inside the branches.
     */
    private fun createDelivery(): CreateOrderRequestV2.Delivery? {
        val option = deliveryOption
        val addr = address
        // Street elements are formatted only when a delivery block will be built, because the
        // result is used nowhere else.
        val addressElements = if (addr != null && option != null) {
            buildStreetNameFormatter { streetNameFormattedElements }.format()
        } else {
            null
        }

        val estimatedDeliveryTimeMinutes = option?.option?.estimatedDeliveryTimeMinutes
        val estimatedLargeOrderDeliveryTimeMinutes = option?.option?.estimatedLargeOrderDeliveryTimeMinutes

        // The two fields are chosen so that only one estimate is sent. For isLargeOrder false or
        // null, the standard minutes go out and the large-order field is null. For true, the
        // standard field is null and the large-order minutes go out. Example: an option with 30
        // and 45 minutes and isLargeOrder true gives null and 45.
        val localEstimatedDeliveryTimeMinutes = selectDeliveryTimeMinutes(
            isLargeOrder,
            standardMinutes = estimatedDeliveryTimeMinutes,
        )

        val localEstimatedLargeOrderDeliveryTimeMinutes = selectDeliveryTimeMinutes(
            isLargeOrder,
            largeOrderMinutes = estimatedLargeOrderDeliveryTimeMinutes,
        )

        return if (addr != null && option != null) {
            // deliveryRemarks fills both the top-level deliveryRemarks and the address's
            // addressRemarks.
            val orderRemarks = deliveryInformation?.orderRemarks
            val addressRemarks = deliveryInformation?.deliveryRemarks
            val dspId = option.option.dspId
            val quoteId = option.option.quoteId

            // tip is always sent as null. The drop-off type is read from the address market
            // components under the delivery_instruction key, and it is null when that key is
            // missing.
            CreateOrderRequestV2.Delivery(
                orderRemarks = orderRemarks,
                deliveryRemarks = addressRemarks,
                scheduledTime = scheduledTime,
                tip = null,
                dspId = dspId,
                quoteId = quoteId,
                address = CreateOrderRequestV2.Delivery.Address(
                    addressRemarks = addressRemarks,
                    dropOffType = addr.addressMarketComponents["delivery_instruction"],
                    customerLocation = DeliveryOptionRequest.CustomerLocation(
                        gpsCoordinates = DeliveryOptionRequest.CustomerLocation.GpsCoordinates(
                            lat = addr.lat,
                            long = addr.lng,
                        ),
                        addressElements = addressElements?.map {
                            // Each formatted entry becomes one address element, with its key as
                            // the element type and its value as the element value. A null
                            // formatter result leaves addressElements null.
                            DeliveryOptionRequest.CustomerLocation.AddressElement(
                                elementType = it.key,
                                elementValue = it.value,
                            )
                        },
                        location = DeliveryOptionRequest.CustomerLocation.Location(
                            locationId = addr.locationId,
                            locationProviderId = addr.locationProviderId,
                        ),
                    ),
                ),
                // If the big delivery option is included, this way we use the big delivery one else we use the normal one
                estimatedDeliveryTimeMinutes = localEstimatedDeliveryTimeMinutes,
                estimatedLargeOrderDeliveryTimeMinutes = localEstimatedLargeOrderDeliveryTimeMinutes,
                user = deliveryInformation?.phoneNumber?.let {
                    // If deliveryInformation or its phone number is null, the elvis operator
                    // throws MissingPhoneNumber, so a delivery block is never sent without a user
                    // phone. This can also fire for an order not flagged as delivery that still
                    // has an address and an option.
                    CreateOrderRequestV2.Delivery.User(
                        phone = it,
                    )
                }
                    ?: throw GmalMopException(
                        error = OrderError.MissingPhoneNumber,
                        message = OrderError.MissingPhoneNumber.description,
                        metadata = emptyMap(),
                    ),
            )
        } else {
            null
        }
    }

    /**
     * The checks run in a fixed order, so the first one that fails decides the error the caller
     * sees: missing payment, multiple payments, missing delivery information, expired schedule,
     * then invalid phone. The store area, cart and payment payload are built only after all of
     * them pass.
     */
    internal fun build(): CreateOrderPayloadVariants {
        val card = this.cardData

        // 1) At least one payment method must exist
        if (storedPaymentMethod == null &&
            detailTokenPaymentMethod == null &&
            onSitePayment == null &&
            card == null
        ) {
            // Fires only when all four sources are null, so a card alone passes this check.
            throw GmalMopException(OrderError.MissingPaymentMethod, null, null, emptyMap())
        }

        // 2) At most one of these (cardData is allowed to co-exist)
        val active = listOf(
            storedPaymentMethod,
            onSitePayment,
            detailTokenPaymentMethod,
        ).filterNotNull()

        // Example: a stored method plus an on-site payment gives size 2 and throws, while a stored
        // method plus cardData gives size 1 and passes.
        if (active.size > 1) {
            throw GmalMopException(OrderError.MultiplePaymentMethods, null, null, emptyMap())
        }

        // The presence of cardData alone is passed to isPMMSCapable as isOneTimePaymentMethod.
        val isPmmsPayment = card != null

        // trio now contains at most ONE non-null value

        if (deliveryInformation == null && isDeliveryOrder) {
            // Delivery orders need delivery information, while other orders may leave it out.
            throw GmalMopException(
                error = OrderError.InvalidDeliveryInformation,
                message = OrderError.InvalidDeliveryInformation.description,
                metadata = emptyMap(),
            )
        }

        // The scheduled time is checked against the repository only for delivery orders. For other
        // orders it is passed through to createDelivery without a check.
        if (isDeliveryOrder && scheduledTime != null) {
            val incomingScheduledTime = scheduledTime.toLocalDateTime()
            val storedScheduledTimeState = scheduledOrderRepository.validateScheduledTime(incomingScheduledTime)

            // Only an Invalid state stops the order, and any other ScheduledTimeState lets it
            // continue.
            if (storedScheduledTimeState is ScheduledTimeState.Invalid) {
                throw GmalMopException(
                    error = OrderError.DeliveryScheduledTimeout,
                    message = "The scheduled order has timed out",
                    metadata = emptyMap(),
                )
            }
        }

        // Any deliveryInformation that is present must have a Valid phone state, even on orders
        // not flagged as delivery. Absent information skips this check.
        if (deliveryInformation != null && deliveryInformation.phoneNumberState != DeliveryInformation.PhoneNumberState.Valid) {
            throw GmalMopException(
                error = OrderError.MissingPhoneNumber,
                message = OrderError.MissingPhoneNumber.description,
                metadata = emptyMap(),
            )
        }

        // A point of distribution takes precedence over fulfillmentAreaDelivery. The delivery area
        // is used only when no POD is given, and having neither throws IllegalArgumentException.
        val areaStore: StoreArea = when {
            pointOfDistribution != null -> pointOfDistribution.type.run {
                when (this) {
                    PodType.COUNTER -> StoreArea.LOBBY
                    PodType.COUNTER_FAMILY -> StoreArea.LOBBY_FAMILY
                    PodType.COUNTER_SINGLE -> StoreArea.LOBBY_SINGLE
                    PodType.DRIVE_THRU -> StoreArea.DRIVETHRU
                    PodType.CURBSIDE -> StoreArea.CURBSIDE
                    PodType.TABLE_SERVICE -> StoreArea.TABLESERVICE
                    PodType.TABLE_SERVICE_FAMILY -> StoreArea.TABLESERVICE_FAMILY
                    PodType.TABLE_SERVICE_SINGLE -> StoreArea.TABLESERVICE_SINGLE
                    PodType.DELIVERY -> StoreArea.DELIVERY
                    // SELF_RECOVER has no store area and stops the build. The when has no else
                    // branch, so each PodType needs its own branch here.
                    PodType.SELF_RECOVER -> throw IllegalArgumentException("Self Recover POD shall not be created")
                }
            }
            fulfillmentAreaDelivery != null -> fulfillmentAreaDelivery
            else -> throw IllegalArgumentException("Required value was null.")
        }

        // locationId is forwarded unchanged and may be null.
        val fulfillmentArea = CreateOrderRequestV2.FulfillmentArea(
            storeArea = areaStore,
            locationIdentifier = locationId,
        )
        // Only the OS, OS version and unique id of the device are sent.
        val clientInfo = CreateOrderRequestV2.ClientInfo(
            device = CreateOrderRequestV2.ClientInfo.Device(
                os = deviceInfo.os,
                osVersion = deviceInfo.osVersion,
                uniqueId = deviceInfo.uniqueId,
            ),
        )

        // The cart is built once, before the payload shape is chosen, and both shapes use it.
        val cart = createCart(
            repository = restaurantCatalogRepository,
            products = bagProducts,
            promotions = bagPromotions,
            feeChoices = bagFeeChoices,
            donationChoices = donationChoices,
        )

        // This result alone selects the V3 or the V2 request.
        val useNewPmmsService = isPMMSCapable(
            paymentProvider = paymentProvider,
            detailTokenPaymentMethod = detailTokenPaymentMethod,
            storedPaymentMethod = storedPaymentMethod,
            isOneTimePaymentMethod = isPmmsPayment,
            orderConfiguration = orderConfiguration,
            onSitePaymentMethod = onSitePayment,
        )

        if (useNewPmmsService) {
            val paymentPayload = V3PaymentInfoBuilderInterface.getPaymentPayload(
                paymentProvider = paymentProvider,
                orderData = orderData,
                detailTokenPaymentMethod = detailTokenPaymentMethod,
                storedPaymentMethod = storedPaymentMethod,
                card = cardData,
                onSitePayment = onSitePayment,
            ).build()

            // Card details for the fraud provider come first from cardData, then from an Apple Pay
            // or Google Pay prerequisite result. cardData whose bin, lastFour and brand are all
            // null does not stop the search; it falls through to the detail-token branch.
            val cardDetail: CardDetails? = when {
                /*
                 * 1) cardData
                 */
                cardData != null &&
                    (
                        cardData.bin != null ||
                            cardData.lastFour != null ||
                            cardData.brand != null
                        ) -> {
                    CardDetails(
                        bin = cardData.bin,
                        lastFour = cardData.lastFour,
                        brand = cardData.brand,
                    )
                }

                /*
                 * 2) detailTokenPaymentMethod
                 */
                detailTokenPaymentMethod != null -> {
                    // Other prerequisite results give null. takeIf drops an Apple Pay or Google
                    // Pay result whose three fields are all null, so no empty CardDetails is sent.
                    when (val result = detailTokenPaymentMethod.preRequisiteActionResult) {
                        is PreRequisiteActionResult.ApplePay -> CardDetails(
                            result.bin,
                            result.lastFour,
                            result.brand,
                        )
                        is PreRequisiteActionResult.GooglePay -> CardDetails(
                            result.bin,
                            result.lastFour,
                            result.brand,
                        )
                        else -> null
                    }?.takeIf {
                        it.bin != null || it.lastFour != null || it.brand != null
                    }
                }

                /*
                 * 3) fallback: nothing applicable
                 */
                else -> null
            }

            // Fraud-provider info, including the card details, is sent only when aldabexToken is
            // present. Without the token, the computed cardDetail is not used.
            val fraudProviderInfo = aldabexToken?.let {
                CreateOrderRequestV3.FraudProviderInfo(
                    aldabexMobileUID = it,
                    useNewFsp = orderConfiguration.enableUseNewFspOnBackend,
                    cardDetails = cardDetail,
                )
            }
            // createDelivery runs here, after validation, so its own MissingPhoneNumber throw can
            // still stop the build at this point. plexureCartID comes from the first bag promotion
            // only and is null when there are none.
            return CreateOrderPayloadVariants.V3(
                CreateOrderRequestV3(
                    fulfillmentArea = fulfillmentArea,
                    channel = channel,
                    clientInfo = clientInfo,
                    restaurantId = restaurantId,
                    cart = cart,
                    delivery = createDelivery(),
                    orderTINData = tinData?.let { mapTinData(it) },
                    paymentMethodInfo = paymentPayload,
                    fraudProviderInfo = fraudProviderInfo,
                    plexureCartID = bagPromotions.firstOrNull()?.plexureCartId,

                ),
            )
        } else {
            // Unlike the V3 builder, the V2 payment builder also receives the point of
            // distribution.
            val paymentPayload = V2PaymentInfoBuilder(
                onSitePayment = onSitePayment,
                orderData = orderData,
                paymentProvider = paymentProvider,
                storedPaymentMethod = storedPaymentMethod,
                detailTokenPaymentMethod = detailTokenPaymentMethod,
                pointOfDistribution = pointOfDistribution,
                card = cardData,
            ).build()
            // Carries the same fields as the V3 request except the payment payload, and sends no
            // fraud-provider info.
            return CreateOrderPayloadVariants.V2(
                CreateOrderRequestV2(
                    fulfillmentArea = fulfillmentArea,
                    channel = channel,
                    clientInfo = clientInfo,
                    restaurantId = restaurantId,
                    cart = cart,
                    delivery = createDelivery(),
                    paymentInfo = paymentPayload,
                    orderTINData = tinData?.let { mapTinData(it) },
                    plexureCartID = bagPromotions.firstOrNull()?.plexureCartId,
                ),
            )
        }
    }

    private companion object {
        /**
         * A null isLargeOrder counts as a standard order. Each caller supplies only one of the two
         * minute arguments, so the other defaults to null.
         */
        fun selectDeliveryTimeMinutes(
            isLargeOrder: Boolean?,
            standardMinutes: Int? = null,
            largeOrderMinutes: Int? = null,
        ): Int? {
            return when (isLargeOrder) {
                false, null -> standardMinutes
                true -> largeOrderMinutes
            }
        }

        /**
         * Address components are added in the order city, state, street, zip code, and null or
         * empty values are skipped. postalCode joins the zip code and the city with a space. So
         * zip 1010 with city Springfield gives "1010 Springfield", zip alone gives "1010", and
         * neither gives an empty string.
         */
        fun mapTinData(data: TinData) = CreateOrderRequestV2.TinData(
            tinNumber = data.tinNumber,
            firstName = data.firstName,
            lastName = data.lastName,
            address = buildList {
                data.city?.takeIf { it.isNotEmpty() }
                    ?.let { add(CreateOrderRequestV2.TinData.AddressComponent(it, AddressComponentTypeId.CITY)) }
                data.state?.takeIf { it.isNotEmpty() }
                    ?.let { add(CreateOrderRequestV2.TinData.AddressComponent(it, AddressComponentTypeId.STATE)) }
                data.street?.takeIf { it.isNotEmpty() }
                    ?.let { add(CreateOrderRequestV2.TinData.AddressComponent(it, AddressComponentTypeId.STREET)) }
                data.zipCode?.takeIf { it.isNotEmpty() }
                    ?.let { add(CreateOrderRequestV2.TinData.AddressComponent(it, AddressComponentTypeId.ZIP_CODE)) }
            },
            postalCode = listOfNotNull(
                data.zipCode?.takeIf { it.isNotEmpty() },
                data.city?.takeIf { it.isNotEmpty() },
            ).joinToString(" "),
            name = data.name,
        )
    }
}
