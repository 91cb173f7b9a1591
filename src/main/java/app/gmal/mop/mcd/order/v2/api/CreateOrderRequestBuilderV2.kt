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
    /**
     * Exactly one payment method must be set before the request is assembled.
     */
    @Throws(GmalMopException::class)
    fun build(): CreateOrderRequest {
        // The no-method case is checked first, so it reports MissingPaymentMethod rather than a
        // list-size error.
        if (storedPaymentMethod == null && detailTokenPaymentMethod == null && cashPaymentMethod == null) {
            throw GmalMopException(OrderError.MissingPaymentMethod, null, null, emptyMap())
        }

        // filterNotNull leaves only the methods that are set. For example, stored plus cash gives
        // size 2, which is rejected.
        val paymentMethods = listOf(storedPaymentMethod, cashPaymentMethod, detailTokenPaymentMethod).filterNotNull()
        if (paymentMethods.size > 1) {
            throw GmalMopException(OrderError.MultiplePaymentMethods, null, null, emptyMap())
        }

        // Past both checks, exactly one of the three payment arguments is non-null.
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
