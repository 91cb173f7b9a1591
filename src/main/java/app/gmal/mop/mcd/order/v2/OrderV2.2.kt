package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.BagValues
import app.gmal.mop.mcd.order.CreateOrderResponse
import app.gmal.mop.mcd.order.OrderAttributes
import app.gmal.mop.mcd.order.OrderCreationStatusType
import app.gmal.mop.mcd.order.OrderErrorResponse
import app.gmal.mop.mcd.order.PartialContent
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.getLatestOrderCheckInCode
import app.gmal.mop.mcd.order.v2.OrderV2.CreatedOrderData
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import app.gmal.mop.mcd.order.v2.api.ValidateCartResponse
import app.gmal.mop.mcd.order.v2.api.checkInCode
import app.gmal.mop.mcd.restaurantcatalog.v2.toCurrencyMajorUnit
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val State.createdOrders: List<CreatedOrderData> get() = getOrNull(OrderAttributesV2.createdOrdersData).orEmpty()

internal val State.createdOrdersFlow: Flow<List<CreatedOrderData>> get() = flow(OrderAttributesV2.createdOrdersData).map { it.orEmpty() }

val State.latestOrderV2: CreatedOrderData? get() {
    // Null when no latest code is recorded or no stored order has that check-in code.
    val latestOrderCheckInCode = getLatestOrderCheckInCode() ?: return null
    return createdOrders.firstOrNull { it.order.checkInCode == latestOrderCheckInCode }
}

internal val State.ordersFlow: Flow<Success<OrdersResponse, OrderErrorResponse>?> get() = flow(OrderAttributesV2.ordersResult)

internal val State.pollingStateFlow: Flow<OrderCreationStatusType> get() = flow(OrderAttributesV2.pollingState).map { it }

internal fun ValidateCartResponse.toBagValues(currencyFormatter: CurrencyFormatter, deliveryFeeId: Long?): BagValues {
    val taxes = cartTotal.taxes.map { BagValues.TaxValue(it.type, currencyFormatter.format(it.amount.toCurrencyMajorUnit())) }
    val totalTaxAmount = cartTotal.taxes.sumOf { it.amount }
    // No delivery fee item is matched when deliveryFeeId is null. Otherwise the first cart item
    // with that id is used.
    val deliveryFeeItem = cartTotal.items.firstOrNull { deliveryFeeId != null && it.id == deliveryFeeId }
    val deliveryFeeWithCurrency = deliveryFeeItem?.originalAmount?.let { BagValues.DeliveryFee(currencyFormatter.format(it.toCurrencyMajorUnit())) }
    return BagValues(
        total = currencyFormatter.format(cartTotal.totalDue?.toCurrencyMajorUnit() ?: cartTotal.gross.toCurrencyMajorUnit()),
        subtotal = currencyFormatter.format((cartTotal.gross - (deliveryFeeItem?.originalAmount ?: 0)).toCurrencyMajorUnit()),
        subtotalNet = currencyFormatter.format(cartTotal.net.toCurrencyMajorUnit()),
        subtotalNetSM = currencyFormatter.format((cartTotal.net - (deliveryFeeItem?.originalAmount ?: 0)).toCurrencyMajorUnit()),
        discount = currencyFormatter.format(cartTotal.originalAmount.minus(cartTotal.finalAmount)),
        taxAmount = currencyFormatter.format(totalTaxAmount.toCurrencyMajorUnit()),
        displaySubtotal = "-",
        taxes = taxes,
        deliveryFeeValue = deliveryFeeWithCurrency,
        roundingAdjust = cartTotal.fiscalRoundingAdjust.takeIf { it != 0 }?.let { currencyFormatter.format(it.toCurrencyMajorUnit()) }
    )
}

private const val RETRY_AMOUNT = 30
private const val INCREASED_RETRY_AMOUNT = 55
private const val ORDERS_DELAY = 5000L
private const val INCREASED_DELAY = 10000L

private const val GENERIC_PATCH_ORDER_PAYMENT_ERROR_MESSAGE = "Could not patch order payment"

/**
 * Only runs when a stored order list exists. Orders the validator no longer treats as ongoing are
 * dropped. The latest check-in code is removed once no kept order carries it, so it never points
 * at a cleared order.
 */
internal fun State.clearExpiredOngoingOrders(ongoingOrderValidator: OngoingOrderValidatorV2) {
    getOrNull(OrderAttributesV2.createdOrdersData)?.let { existingOrders ->
        val cleanOrders = existingOrders.filter { order ->
            ongoingOrderValidator.isOngoing(order)
        }
        put(OrderAttributesV2.createdOrdersData, cleanOrders)
        val latestOrderCheckInCode = getLatestOrderCheckInCode()
        if (cleanOrders.none { it.order.checkInCode == latestOrderCheckInCode }) {
            remove(OrderAttributes.latestOrderCheckInCode)
        }
    }
}

/**
 * Only the order's threeDs changes; the rest of the response data is kept.
 */
internal fun PartialContent<app.gmal.mop.mcd.order.v2.api.CreateOrderResponse, ErrorResponse>.copy(threeDs: CreateOrderResponse.Response.ThreeDs2): PartialContent<app.gmal.mop.mcd.order.v2.api.CreateOrderResponse, ErrorResponse> =
    copy(data = data.copy(order = data.order.copy(threeDs = threeDs)))
