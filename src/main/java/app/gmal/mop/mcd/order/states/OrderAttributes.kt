/*
 * Declares the typed keys under which order flow values are put into a State, each with a string
 * name and the value type it carries. The keys cover the market and restaurant choice, the bag
 * contents, cart validation, order creation and polling, payment and the latest order. The
 * serializer objects pair twelve of these keys with kotlinx serializers; the rest have no
 * serializer in those objects. All string names here are distinct.
 */
package app.gmal.mop.mcd.order.states

import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.mcd.order.internalmodels.BagValidationResult
import app.gmal.mop.mcd.order.internalmodels.CreateOrderPayloadVariants
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.IdempotencyKey
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.PaymentActionState
import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.order.internalmodels.SelectedTipping
import app.gmal.mop.mcd.order.internalmodels.TinData
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.Success
import app.gmal.mop.mcd.order.internalmodels.api.ValidateCartResponse
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

object OrderAttributes {
    /**
     * The stored name is CurrentOrderCheckInCode, unlike the property name;
     * OrderAttributeKeySerializers exposes this key as currentOrder.
     */
    val latestOrderCheckInCode = AttributeKey<String>("CurrentOrderCheckInCode")
    val bagValidationResult = AttributeKey<BagValidationResult>("BagValidationResult")

    val marketId = AttributeKey<String>("MarketIdAttribute")
    val selectedRestaurantId = AttributeKey<Int>("SelectedRestaurantId")
    val selectedLocationId = AttributeKey<String>("SelectedLocationId")
    val selectedPointOfDistribution = AttributeKey<PointOfDistribution>("SelectedPointOfDistribution")
    val selectedEatingLocation = AttributeKey<EatingLocation>("SelectedEatingLocation")
    val selectedTinData = AttributeKey<TinData>("SelectedTinData")
    val isQRCodeScanned = AttributeKey<Boolean>("isQRCodeScanned")

    /**
     * The names here are singular, ProductList and PromotionList, though each key holds a list.
     */
    val productsList = AttributeKey<List<BagProduct>>("ProductList")
    val promotionsList = AttributeKey<List<BagPromotion>>("PromotionList")
    /**
     * The flag and the Long product code are separate keys; only the code has a serializer.
     */
    val isPaperBagAdded = AttributeKey<Boolean>("IsPaperBagAdded")
    val selectedPaperBagProductCode = AttributeKey<Long>("SelectedPaperBagProductCode")

    val isRestaurantOpen = AttributeKey<Boolean>("isRestaurantOpen")
    val orderEvent = AttributeKey<PaymentEventState>("orderEvent")
    val ageVerificationRequired = AttributeKey<Boolean>("ageVerificationRequired")

    /**
     * Holds a Success result typed with both the ValidateCartResponse body and ErrorResponse,
     * under a V2 name.
     */
    val validateCartResponse =
        AttributeKey<Success<ValidateCartResponse, ErrorResponse>>(
            "ValidateCartResponseV2",
        )

    val idempotencyKey = AttributeKey<IdempotencyKey>("idempotencyKey")

    /**
     * orderState carries one CreatedOrderDataV2, while createdOrdersData below carries a list of
     * them and is the one serialized as ongoingOrders.
     */
    val orderState = AttributeKey<CreatedOrderDataV2>("orderState")
    val pollingState = AttributeKey<OrderCreationStatusType>("PollingState")
    val createdOrdersData = AttributeKey<List<CreatedOrderDataV2>>("CreatedOrderData")
    /**
     * Like validateCartResponse, this wraps the response together with ErrorResponse, here in
     * PartialContent.
     */
    val createOrderPartialContentResult =
        AttributeKey<PartialContent<CreateOrderResponse, ErrorResponse>>(
            "CreateOrderPartialContentResultV2",
        )
    val createOrderPayload =
        AttributeKey<CreateOrderPayloadVariants>(
            "CreateOrderPayloadVariants",
        )
    val paymentActionState = AttributeKey<PaymentActionState>("paymentActionState")

    val isPrerequisite = AttributeKey<Boolean>("IsPrerequisite")
    val orderData = AttributeKey<OrderData>("orderData")
    val pickupRestaurantId = AttributeKey<Int>("pickupRestaurantId")
    val deliveryRestaurantId = AttributeKey<Int>("deliveryRestaurantId")
    val pendingOrder = AttributeKey<PendingOrder>("pendingOrder")
    val latestOrder = AttributeKey<Order>("latestOrder")
    /**
     * latestOrderId holds only a String, separate from latestOrder, which holds the whole Order
     * and is the one serialized.
     */
    val latestOrderId = AttributeKey<String>("latestOrderId")
    val isOneTimePayment = AttributeKey<Boolean>("isOneTimePayment")
    /**
     * Stored under the name tippingAmount, although the value is a SelectedTipping.
     */
    val selectedTippingAmount = AttributeKey<SelectedTipping>("tippingAmount")
}
