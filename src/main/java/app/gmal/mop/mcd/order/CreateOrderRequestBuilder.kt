/*
 * Turns a bag of products and promotions, one chosen payment method and the restaurant, pod and
 * eating-location details into a CreateOrderRequest. The public builder first checks the payment
 * inputs, then hands every field to a private assembly function. That function builds the check-in
 * data, order type, client info and payment block, and resolves products and promotions through
 * the catalog repository. Any product or promotion that cannot be produced is dropped without an
 * error. Apple Pay tokens are decoded from JSON into structured payment info, while Google Pay
 * tokens are forwarded as raw strings.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.DeviceInfo
import app.gmal.mop.GmalMopException
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.wallet.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.PaymentMethodType
import app.gmal.mop.mcd.wallet.StoredPaymentMethod

import kotlinx.serialization.json.Json

/**
 * Holds the inputs for one order request and passes them unchanged to newCreateOrderRequest. The
 * internal constructor means only code in the same module can create instances.
 */
public class CreateOrderRequestBuilder internal constructor(
    val orderData: OrderData,
    val bagProducts: List<BagProduct>,
    val bagPromotions: List<BagPromotion> = emptyList(),
    val detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    val storedPaymentMethod: StoredPaymentMethod?,
    val restaurantId: Int,
    val pointOfDistribution: PointOfDistribution,
    val eatingLocation: EatingLocation,
    val locationId: String?,
    val repository: RestaurantCatalogRepository,
    val tinData: TinData?,
    val deviceInfo: DeviceInfo,
) {
    // Exactly one payment method (stored or token-based) must be set
    @Throws(GmalMopException::class)
    public fun build(): CreateOrderRequest {
        // Both payment checks run before any repository lookup, so invalid payment input fails
        // fast with a GmalMopException and no catalog access.
        if (storedPaymentMethod == null && detailTokenPaymentMethod == null) {
            throw GmalMopException(OrderError.MissingPaymentMethod)
        }

        if (storedPaymentMethod != null && detailTokenPaymentMethod != null) {
            throw GmalMopException(OrderError.MultiplePaymentMethods)
        }

        return newCreateOrderRequest(
            orderData = orderData,
            bagProducts = bagProducts,
            bagPromotions = bagPromotions,
            detailTokenPaymentMethod = detailTokenPaymentMethod,
            storedPaymentMethod = storedPaymentMethod,
            restaurantId = restaurantId,
            pod = pointOfDistribution,
            eatingLocation = eatingLocation,
            locationId = locationId,
            repository = repository,
            tinData = tinData,
            deviceInfo = deviceInfo,
        )
    }
}

/**
 * Used as providerId whenever no stored payment method supplies a pspId, which is the case for
 * every token-based payment.
 */
private const val defaultPaymentProviderId = 15
/**
 * ignoreUnknownKeys lets the Apple Pay token JSON carry fields that ApplePaymentData does not
 * declare, without decoding failing.
 */
private val json = Json { ignoreUnknownKeys = true }
private fun newCreateOrderRequest(
    orderData: OrderData,
    bagProducts: List<BagProduct>,
    bagPromotions: List<BagPromotion> = emptyList(),
    detailTokenPaymentMethod: DetailTokenPaymentMethod?,
    storedPaymentMethod: StoredPaymentMethod?,
    restaurantId: Int,
    pod: PointOfDistribution,
    eatingLocation: EatingLocation,
    locationId: String?,
    repository: RestaurantCatalogRepository,
    tinData: TinData?,
    deviceInfo: DeviceInfo,
): CreateOrderRequest {
    // Check-in data is derived from the same restaurant, location, pod and eating location that
    // feed the rest of the request.
    val checkInData = CheckInDataBuilder(
        restaurantId = restaurantId,
        locationId = locationId,
        pod = pod,
        eatingLocation = eatingLocation,
    ).build()

    // A table-service view exists only when a locationId is given and the pod type is
    // TABLE_SERVICE. For example, "12" becomes tableNumber 12. A non-numeric locationId makes
    // toInt throw NumberFormatException.
    val tableServiceView = if (locationId != null) {
        val locationId = if (pod.type == PodType.TABLE_SERVICE) locationId else null
        locationId?.let { CreateOrderRequest.OrderView.TableService(tableNumber = it.toInt()) }
    } else null
    // The when is exhaustive over EatingLocation, so each value maps to a fixed code (EatIn 1,
    // TakeOut 2, Delivery 3) with no fallback.
    val orderType = when (eatingLocation) {
        EatingLocation.EatIn -> 1
        EatingLocation.TakeOut -> 2
        EatingLocation.Delivery -> 3
    }
    // The "ApplyPromotion" feature is requested only when at least one promotion is in the bag.
    val features = if (bagPromotions.isNotEmpty()) listOf("ApplyPromotion") else emptyList()
    // takeIf on the nullable method yields null for a stored payment or a non-Apple type. For
    // Apple Pay, a missing token throws IllegalArgumentException, and malformed JSON makes
    // decodeFromString throw.
    val applePaymentData = detailTokenPaymentMethod
        .takeIf { it?.type == PaymentMethodType.ApplePay }
        ?.let { paymentMethod ->
            requireNotNull(paymentMethod.paymentToken) {
                "Missing payment token for Apple Pay"
            }
            // The second requireNotNull returns the token as a non-null String for decoding; the
            // first call supplies the error message.
            val paymentToken = requireNotNull(paymentMethod.paymentToken)
            json.decodeFromString(ApplePaymentData.serializer(), paymentToken)
        }
    // Google Pay follows the same selection and null check as Apple Pay, but the token is passed
    // through undecoded.
    val googlePayToken = detailTokenPaymentMethod
        .takeIf { it?.type == PaymentMethodType.GooglePay }
        ?.let { paymentMethod ->
            requireNotNull(paymentMethod.paymentToken) {
                "Missing payment token for Google Pay"
            }
            paymentMethod.paymentToken
        }

    val client = CreateOrderRequest.OrderView.ClientInfo(
        device = CreateOrderRequest.OrderView.ClientInfo.Device(
            os = deviceInfo.os,
            osVersion = deviceInfo.osVersion,
            uid = deviceInfo.uniqueId,
        )
    )


    // providerId falls back to defaultPaymentProviderId when there is no stored method.
    // paymentMethodId is set only for stored methods, and encryptedCvv comes from orderData, not
    // from the payment method.
    return CreateOrderRequest(
        features = features,
        order = CreateOrderRequest.OrderView(
            checkInData = checkInData,
            restaurantId = restaurantId.toString(),
            orderType = orderType,
            promotions = toCreateOrderPromotionListView(bagPromotions, repository),
            products = toCreateOrderProducts(bagProducts, repository),
            clientInfo = client,
            threeDSTwo = CreateOrderRequest.OrderView.ThreeDs2(
                adyen = CreateOrderRequest.OrderView.ThreeDs2.Adyen(
                    returnUrl = orderData.returnUrl
                )
            ),
            tinData = tinData?.toCreateOrderTinData(),
            tableService = tableServiceView,
            payment = CreateOrderRequest.OrderView.Payment(
                encryptedCvv = orderData.payment?.encryptedCvv,
                providerId = storedPaymentMethod?.pspId?.toString() ?: defaultPaymentProviderId.toString(),
                podTypeId = pod.type.id,
                paymentMethodId = storedPaymentMethod?.storedPaymentId,
                applePaymentInfo = applePaymentData?.let {
                    // Apple Pay requires a network on the token method; without one,
                    // requireNotNull throws IllegalArgumentException while the request is being
                    // built.
                    CreateOrderRequest.OrderView.Payment.ApplePaymentInfo(
                        version = applePaymentData.version,
                        data = applePaymentData.data,
                        signature = applePaymentData.signature,
                        header = listOf(
                            CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.Header(
                                key = CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.HeaderKey.EphemeralPublicKey,
                                value = applePaymentData.header.ephemeralPublicKey,
                            ),
                            CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.Header(
                                key = CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.HeaderKey.TransactionId,
                                value = applePaymentData.header.transactionId,
                            ),
                            CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.Header(
                                key = CreateOrderRequest.OrderView.Payment.ApplePaymentInfo.HeaderKey.PublicKeyHash,
                                value = applePaymentData.header.publicKeyHash,
                            ),
                        ),
                        paymentMethodType = requireNotNull(detailTokenPaymentMethod?.network) {
                            "Apple pay network missing"
                        },
                    )
                },
                paymentMethodName = when (detailTokenPaymentMethod?.type) {
                    // For stored payments detailTokenPaymentMethod is null, so the name is null,
                    // as it is for any token type not listed here.
                    PaymentMethodType.ApplePay -> "APPLE_PAY"
                    PaymentMethodType.GooglePay -> "GOOGLE_PAY"
                    PaymentMethodType.Vipps -> "vipps"
                    PaymentMethodType.Twint -> "twint"
                    else -> null
                },
                googlePayToken = googlePayToken,
            ),
        ),
    )
}

/**
 * Looks up each bag product by productCode and keeps the bag order. Items the repository does not
 * find are skipped, so the request can hold fewer products than the bag.
 */
private fun toCreateOrderProducts(
    bagProducts: List<BagProduct>,
    repository: RestaurantCatalogRepository
) = buildList {
    bagProducts.forEach { product ->
        val product = repository.findItemById(productId = product.productCode)?.let { item ->
            CreateOrderRequestProductBuilder(
                item = item,
                selectedIngredients = product.state.ingredients,
                selectedExtras = product.state.extras,
                selectedComments = product.state.comments,
                selectedChoices = product.state.choices,
                quantity = product.quantity,
            ).build()
        }
        if (product != null) {
            add(product)
        }
    }
}

/**
 * Builds one promotion entry per bag promotion, always with promotionType 2, and keeps only the
 * entries whose builder returns non-null.
 */
private fun toCreateOrderPromotionListView(
    bagPromotions: List<BagPromotion>,
    repository: RestaurantCatalogRepository,
) = buildList {
    bagPromotions.forEach { bagPromotion ->
        val promotion = CreateOrderRequestPromotionBuilder(
            promotionId = bagPromotion.id,
            promotionType = 2,
            reservedOfferId = bagPromotion.reservedOfferId,
            conditions = bagPromotion.promotion.conditions,
            actions = bagPromotion.promotion.actions,
            bagPromotionProducts = buildList {
                // Flattens productsMap into one list in map iteration order, and each product's
                // rank is its map key. For example, {1: [a, b], 2: [c]} gives a and b with rank 1,
                // then c with rank 2.
                bagPromotion.productsMap.forEach { (key, products) ->
                    products.map { product ->
                        OrderViewPromotionBuilder.PromotionProduct(
                            productCode = product.productCode,
                            selectedIngredients = product.state.ingredients,
                            selectedExtras = product.state.extras,
                            selectedComments = product.state.comments,
                            selectedChoices = product.state.choices,
                            quantity = product.quantity,
                            rank = key
                        )
                    }.forEach { add(it) }
                }
            },
            repository = repository,
        ).build()
        // A null result from the promotion builder leaves that promotion out of the request
        // instead of failing the whole order.
        if (promotion != null) {
            add(promotion)
        }
    }
}
