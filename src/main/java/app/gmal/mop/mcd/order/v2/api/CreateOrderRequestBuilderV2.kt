/*
 * Turns the bag, the payment choice, the point of distribution and optional delivery details into
 * a CreateOrderRequest. CreateOrderRequestBuilderV2 holds the inputs, and its build method rejects
 * zero or several payment methods before passing everything to newCreateOrderRequestV2. That
 * function first derives the wallet fields (Apple Pay data, Google Pay token, MOLPay issuer,
 * phone) and the formatted delivery address. It then assembles the fulfillment area, client info,
 * cart, payment and delivery sections. Missing required data stops the build with GmalMopException
 * or IllegalArgumentException.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.DeviceInfo
import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.delivery.Address
import app.gmal.mop.mcd.delivery.api.DeliveryOptionResponse
import app.gmal.mop.mcd.order.DeliveryData
import app.gmal.mop.mcd.order.OrderData
import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.TinData
import app.gmal.mop.mcd.order.v2.BagFeeChoices
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.CashPaymentMethod
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.StoredPaymentMethod
import app.gmal.mop.http.defaultJson
import app.gmal.mop.mcd.delivery.AddressElementsMapper
import app.gmal.mop.mcd.delivery.api.DeliveryOptionRequest
import app.gmal.mop.mcd.order.ApplePaymentData
import app.gmal.mop.mcd.order.CreateOrderRequest.OrderView.Payment
import app.gmal.mop.mcd.order.toCreateOrderTinData
import app.gmal.mop.mcd.order.v2.createCart
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.wallet.Issuer
import app.gmal.mop.mcd.wallet.PaymentMethodType
import com.du3

/**
 * Carries the order inputs unchanged; its only logic is the payment-method check in build.
 */
@Suppress("MagicNumber", "NestedBlockDepth")
internal class CreateOrderRequestBuilderV2(
    val orderData: OrderData,
    val bagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion>,
    val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    val storedPaymentMethod: StoredPaymentMethod?,
    val cashPaymentMethod: CashPaymentMethod?,
    val restaurantId: Int,
    val pointOfDistribution: PointOfDistribution?,
    val channel: String,
    val locationId: String?,
    val repository: RestaurantCatalogRepository,
    val tinData: TinData?,
    val deviceInfo: DeviceInfo,
    val address: Address? = null,
    val deliveryOption: DeliveryOptionResponse? = null,
    val deliveryData: DeliveryData? = null,
    val fulfillmentAreaDelivery: StoreArea?,
    val bagFeeChoices: List<BagFeeChoices>
) {
    @Throws(GmalMopException::class)
    fun build(): CreateOrderRequest {
        // Missing is checked before multiple, so an empty selection reports MissingPaymentMethod.
        if (storedPaymentMethod == null && detailTokenPaymentMethod == null && cashPaymentMethod == null) {
            throw GmalMopException(OrderError.MissingPaymentMethod, null, null, emptyMap())
        }

        val paymentMethods = listOf(storedPaymentMethod, cashPaymentMethod, detailTokenPaymentMethod).filterNotNull()
        // For example, a stored card together with cash fails with MultiplePaymentMethods.
        if (paymentMethods.size > 1) {
            throw GmalMopException(OrderError.MultiplePaymentMethods, null, null, emptyMap())
        }

        return newCreateOrderRequestV2(
            orderData,
            bagProducts,
            bagPromotions,
            detailTokenPaymentMethod,
            storedPaymentMethod,
            cashPaymentMethod,
            restaurantId,
            pointOfDistribution,
            repository,
            deviceInfo,
            channel,
            locationId,
            address,
            deliveryOption,
            deliveryData,
            fulfillmentAreaDelivery,
            tinData,
            bagFeeChoices
        )
    }
}

/**
 * Expects at most one payment method, as build ensures. Cash yields an onsite payment; any other
 * method yields a payment carrying the stored-method or wallet details.
 */
@Suppress("LongParameterList")
internal fun newCreateOrderRequestV2(
    orderData: OrderData,
    bagProducts: List<BagProduct>,
    bagPromotions: List<BagPromotion>,
    detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    storedPaymentMethod: StoredPaymentMethod?,
    cashPaymentMethod: CashPaymentMethod?,
    restaurantId: Int,
    pod: PointOfDistribution?,
    repository: RestaurantCatalogRepository,
    deviceInfo: DeviceInfo,
    channel: String,
    locationId: String,
    address: Address?,
    deliveryOption: DeliveryOptionResponse?,
    deliveryData: DeliveryData?,
    fulfillmentAreaDelivery: StoreArea?,
    tinData: TinData?,
    bagFeeChoices: List<BagFeeChoices>
): CreateOrderRequest {
    // Only for Apple Pay: the payment token holds JSON that is decoded into ApplePaymentData. A
    // missing token makes requireNotNull throw IllegalArgumentException, and malformed JSON fails
    // decoding.
    val applePaymentData = detailTokenPaymentMethod
        ?.takeIf { it.type == PaymentMethodType.ApplePay }
        ?.let {
            requireNotNull(it.type) { "Missing payment token for Apple Pay" }
            val paymentToken = requireNotNull(it.paymentToken)
            defaultJson.decodeFromString(ApplePaymentData.serializer(), paymentToken)
        }
    // Google Pay sends its token string as it is, without decoding.
    val googlePaymentToken = if (detailTokenPaymentMethod?.type == PaymentMethodType.GooglePay) {
        requireNotNull(
            detailTokenPaymentMethod.paymentToken
        ) { "Missing payment token for Google Pay" }
    } else {
        null
    }
    // Both MOLPay bank-transfer types require an issuer, whose name is sent; other types send
    // none.
    val issuer: Issuer? = if (detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayMalaysia ||
        detailTokenPaymentMethod?.type == PaymentMethodType.MOLPayThailand
    ) {

        requireNotNull(detailTokenPaymentMethod.issuer) { "Missing issuer for MolPay" }

    } else {
        null
    }

    // Taken from any detail-token method, whatever its type.
    val phoneNumber = if (detailTokenPaymentMethod != null) {
        detailTokenPaymentMethod.phoneNumber
    } else {
        null
    }

    // Address elements are formatted only when both an address and a delivery option are present;
    // if the result has no "state" key, MissingStateForDeliveryOrders is thrown before the request
    // is built.
    val formattedAddressElements = if (address != null && deliveryOption != null) {
        val addressElements = address.addressElements
        val formattedAddressElements = AddressElementsMapper(addressElements).format()
        if (!formattedAddressElements.containsKey("state")) {
            val orderError = OrderError.MissingStateForDeliveryOrders
            throw GmalMopException(orderError, null, null, du3.a)
        } else {
            formattedAddressElements
        }
    } else {
        null
    }

    // The POD decides the fulfillment area; without a POD, the delivery area must be given, or
    // requireNotNull throws IllegalArgumentException.
    return CreateOrderRequest(
        fulfillmentArea = CreateOrderRequest.FulfillmentArea(
            pod?.toStoreArea()
                ?: requireNotNull(fulfillmentAreaDelivery),
            locationId
        ),
        channel,
        clientInfo = CreateOrderRequest.ClientInfo(
            device = CreateOrderRequest.ClientInfo.Device(
                os = deviceInfo.os,
                osVersion = deviceInfo.osVersion,
                uniqueId = deviceInfo.uniqueId
            )
        ),
        restaurantId,
        cart = createCart(repository, bagProducts, bagPromotions, bagFeeChoices),
        paymentInfo = if (cashPaymentMethod != null) {
            // Cash orders send only this fixed provider id.
            Payment(pspId = "Onsite")
        } else {
            // The provider id comes from the stored method and falls back to
            // defaultPaymentProviderId. podTypeId falls back to 0 when there is no POD. Apple Pay
            // info is filled only when the token was decoded.
            Payment(
                encryptedCvv = orderData.payment?.encryptedCvv,
                pspId = storedPaymentMethod?.pspId?.toString() ?: defaultPaymentProviderId.toString(),
                podTypeId = pod?.type?.id ?: 0,
                storedPaymentMethodId = storedPaymentMethod?.storedPaymentId,
                applePayInfo = applePaymentData?.let {
                    // The decoded token's three header fields are sent as key-value pairs; the
                    // detail method's network is required, and its absence throws
                    // IllegalArgumentException.
                    Payment.ApplePaymentInfo(
                        version = it.version,
                        data = it.data,
                        signature = it.signature,
                        header = listOf(
                            Payment.ApplePaymentInfo.Header(
                                key = Payment.ApplePaymentInfo.HeaderKey.EphemeralPublicKey,
                                value = it.header.ephemeralPublicKey
                            ),
                            Payment.ApplePaymentInfo.Header(
                                key = Payment.ApplePaymentInfo.HeaderKey.TransactionId,
                                value = it.header.transactionId
                            ),
                            Payment.ApplePaymentInfo.Header(
                                key = Payment.ApplePaymentInfo.HeaderKey.PublicKeyHash,
                                value = it.header.publicKeyHash
                            )
                        ),
                        network = requireNotNull(detailTokenPaymentMethod?.network) {
                            "Apple pay network missing"
                        }
                    )
                },
                storefrontPaymentId = when (detailTokenPaymentMethod?.type) {
                    // Each listed wallet type maps to a fixed storefront id; any other type, or no
                    // detail method, sends null.
                    PaymentMethodType.ApplePay -> "APPLE_PAY"
                    PaymentMethodType.GooglePay -> "GOOGLE_PAY"
                    PaymentMethodType.Vipps -> "vipps"
                    PaymentMethodType.KlarnaPayNow -> "klarna_paynow"
                    PaymentMethodType.Twint -> "twint"
                    PaymentMethodType.MOLPayThailand -> "molpay_ebanking_TH"
                    PaymentMethodType.MOLPayMalaysia -> "molpay_ebanking_fpx_MY"
                    PaymentMethodType.MOLPayBoost -> "molpay_boost"
                    PaymentMethodType.MbWay -> "mbway"
                    else -> null
                },
                googlePaymentToken = googlePaymentToken,
                phoneNumber = phoneNumber,
                returnURL = orderData.returnUrl,
                issuer = issuer?.name
            )
        },
        delivery = if (address != null && deliveryOption != null) {
            // Uses the first delivery option's dspId and quoteId, so an empty options list throws
            // NoSuchElementException. The business name, apartment and drop-off type are cast to
            // String?, which throws ClassCastException for a non-string value. A missing phone is
            // sent as an empty string.
            CreateOrderRequest.Delivery(
                instructions = deliveryData?.instructions,
                orderRemarks = null,
                scheduledTime = null,
                tip = null,
                dspId = deliveryOption.options.first().dspId,
                quoteId = deliveryOption.options.first().quoteId,
                address = CreateOrderRequest.Delivery.Address(
                    businessName = address.addressMarketComponents["businessName"] as String?,
                    aptOrSuite = address.addressMarketComponents["aptOrSuite"] as String?,
                    dropOffType = address.addressMarketComponents["dropOffType"] as String?,
                    customerLocation = DeliveryOptionRequest.CustomerLocation(
                        gpsCoordinates = DeliveryOptionRequest.CustomerLocation.GpsCoordinates(
                            lat = address.lat,
                            lng = address.lng
                        ),
                        addressElements = formattedAddressElements?.map { (k, v) ->
                            DeliveryOptionRequest.CustomerLocation.AddressElement(
                                key = k,
                                value = v
                            )
                        },
                        location = DeliveryOptionRequest.CustomerLocation.Location(
                            locationId = address.locationId,
                            locationProviderId = address.locationProviderId
                        )
                    )
                ),
                user = CreateOrderRequest.Delivery.User(
                    phone = deliveryData?.phoneNumber ?: ""
                ),
                estimatedLargeOrderDeliveryTimeMinutes = null
            )
        } else {
            null
        },
        orderTINData = tinData?.toCreateOrderTinData()
    )
}

/**
 * Maps each POD type to the matching store area; SELF_RECOVER throws IllegalArgumentException, so
 * no request can be built for that POD.
 */
private fun PointOfDistribution.toStoreArea(): StoreArea = when (type) {
    PodType.COUNTER -> StoreArea.LOBBY
    PodType.TABLE_SERVICE -> StoreArea.TABLESERVICE
    PodType.DRIVE_THRU -> StoreArea.DRIVETHRU
    PodType.CURBSIDE -> StoreArea.CURBSIDE
    PodType.DELIVERY -> StoreArea.DELIVERY
    PodType.SELF_RECOVER -> throw IllegalArgumentException("Self Recover POD shall not be created")
}

/**
 * Provider id sent when no stored payment method supplies one.
 */
private const val defaultPaymentProviderId = 15
