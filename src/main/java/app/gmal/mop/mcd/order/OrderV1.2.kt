package app.gmal.mop.mcd.order

import app.gmal.mop.DeviceInfo
import app.gmal.mop.logging.Logger
import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.state.State
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.text.PercentageFormatter
import app.gmal.mop.time.LocalDateTimeFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.substr

import kotlinx.coroutines.flow.map

/**
 * Every branch maps to UnknownError. In `metadata + mapOf(...)` the right-hand map wins, so caller
 * keys named "recoverable" or "errorAnalyticsName" are overwritten.
 */
internal fun Result<*, OrderErrorResponse>.asGenericOrderApiException(metadata: Map<String, Any?>): GmalMopOrderApiException {
    return when (this) {
        is Unknown -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "${data.status.type}: ${data.status.message}",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        is Error -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Unknown error:",
            cause = cause,
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        is NotFound -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Received http 404 not found",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )

        else -> GmalMopOrderApiException(
            error = OrderApiError.UnknownError,
            overrideMessage = "Received unexpected result: ${this@asGenericOrderApiException::class}",
            information = metadata + mapOf(
                "recoverable" to OrderApiError.UnknownError.recoverable,
                "errorAnalyticsName" to OrderApiError.UnknownError.name,
            ),
        )
    }
}

fun RecentOrderProductsBuilder.buildOrders(
    orders: List<RecentOrdersResponse.Response.RecentOrder>,
    logger: Logger,
    dateTimeFormat: String?,
    timeZoneRules: McdTimeZoneRules,
): List<RecentOrder> {
    // The formatter is built once for all orders. With no format given, the raw recentOrderDate
    // string is kept.
    val localDateTimeFormatter = dateTimeFormat?.let(::LocalDateTimeFormatter)
    // An order is dropped when building its products throws or yields an empty list. Failures are
    // only logged at debug level.
    return orders.mapNotNull { o ->
        runCatching { build(o.products).takeIf { it.isNotEmpty() } }
            .onFailure { exception -> logger.debug(exception) { "Recent order discarded" } }
            .getOrNull()
            ?.let { products ->
                val formattedDate = localDateTimeFormatter
                    ?.let { formatRecentOrderDateTime(it, o.recentOrderDate, timeZoneRules) }
                    ?: o.recentOrderDate
                RecentOrder(
                    o.recentOrderId,
                    formattedDate,
                    products,
                )
            }
    }
}

internal fun State.clearExpiredOngoingOrders(ongoingOrderValidator: OngoingOrderValidatorV1) {
    // When no created-orders attribute is stored, nothing is written and the latest check-in code
    // is left untouched.
    getOrNull(OrderAttributesV1.createdOrdersData)?.let { ol ->
        val newOl = ol.filter(ongoingOrderValidator::isOngoing)
        // The filtered list is always written back, even when no order was removed.
        put(OrderAttributesV1.createdOrdersData, newOl)

        val latestOrderCheckInCode = getLatestOrderCheckInCode()
        // The latest check-in code is cleared once no remaining ongoing order carries it.
        if (newOl.none { it.response.orderView?.checkInCode == latestOrderCheckInCode }) {
            remove(OrderAttributes.latestOrderCheckInCode)
        }
    }
}

/**
 * An absent attribute reads as an empty list, as does each flow emission.
 */
internal val State.createdOrders get() = getOrNull(OrderAttributesV1.createdOrdersData).orEmpty()
internal val State.createdOrdersFlow get() = flow(OrderAttributesV1.createdOrdersData).map { it.orEmpty() }

val State.latestOrderV1: CreatedOrderData?
    get() {
        // Null when no code is stored or when no created order has a matching check-in code.
        val currentCheckInCode = getLatestOrderCheckInCode() ?: return null
        return createdOrders.find { co -> co.response.orderView?.checkInCode == currentCheckInCode }
    }

internal fun CartValidationResponse.Response.toBagValues(
    currencyFormatter: CurrencyFormatter,
    energyFormatter: EnergyFormatter,
    taxRateFormatter: PercentageFormatter,
): BagValues {
    // Entries with a zero tax value are omitted. The rate is passed as a fraction, so a taxRate of
    // 20.0 reaches the formatter as 0.2.
    val taxValues = orderView
        .cumulatedTaxInfo
        .filter { it.taxValue != 0.0 }
        .map { i ->
            BagValues.TaxValue(
                taxRateFormatter.format(i.taxRate / 100),
                currencyFormatter.format(i.taxValue),
            )
        }
    // The pre-tax total strips both tax and rounding, e.g. 10.00 - 1.50 - 0.02 = 8.48. A
    // non-positive energy is passed as null.
    return BagValues(
        total = currencyFormatter.format(orderView.totalValue),
        totalBeforeAdjustment = currencyFormatter.format(orderView.totalValue - orderView.totalTax - orderView.orderTotalRoundAdj),
        totalBeforeTax = currencyFormatter.format(orderView.totalValue - orderView.totalTax - orderView.orderTotalRoundAdj),
        totalValue = currencyFormatter.format(orderView.totalValue),
        totalDiscount = currencyFormatter.format(orderView.totalDiscount),
        totalTax = currencyFormatter.format(orderView.totalTax),
        totalEnergy = energyFormatter.format(EnergyValue(orderView.totalEnergy.takeIf { e -> e > 0 }, null)),
        taxValues = taxValues,
        totalRoundAdj = if (orderView.orderTotalRoundAdj != 0.0) {
            // Null when the rounding adjustment is exactly zero.
            currencyFormatter.format(orderView.orderTotalRoundAdj)
        } else {
            null
        },
    )
}

internal fun RecentOrdersResponse.Response.RecentOrder.toCartValidationRequest(
    restaurantId: Int,
    deviceInfo: DeviceInfo,
) = CartValidationRequest(
    createOrder = CartValidationRequest.OrderView(
        clientId = CartValidationRequest.OrderView.ClientInfo(
            device = CartValidationRequest.OrderView.ClientInfo.Device(
                os = deviceInfo.os,
                osVersion = deviceInfo.osVersion,
                uniqueId = deviceInfo.uniqueId,
            ),
        ),
        storeId = restaurantId.toString(),
        orderType = 2,
        products = products.map { it.toCartValidationProduct() },
        monitoring = emptyList(),
    ),
    emptyList(),
    modifyType = 1,
)

internal fun CreatedOrderData.toOrderValues(restaurantCatalogRepository: RestaurantCatalogRepository): OrderValues {
    // One builder is shared by all promotions
    val promotionProductsBuilder = OrderValuesProductsBuilder(restaurantCatalogRepository)
    return OrderValues(
        restaurantId = response.orderView?.storeId?.toInt() ?: 0,
        orderCode = response.orderView?.let { ov ->
            when {
                // The display order number is preferred. When it is empty, the code falls back to
                // substr(0, 4) of the check-in code, which may be null.
                ov.productionResponse.displayOrderNumber.isNotEmpty() -> ov.productionResponse.displayOrderNumber
                else -> ov.checkInCode?.let { it.substr(0, 4) }
            }
        },
        checkInCode = response.orderView?.checkInCode,
        locationId = locationId,
        eatingLocation = eatingLocation,
        podType = podType,
        products = response.orderView?.products
            ?.let { OrderValuesProductsBuilder(restaurantCatalogRepository).build(it) }
            .orEmpty(),
        promotions = response.orderView?.promotionListView?.map { pl ->
            OrderValues.Promotion(
                products = promotionProductsBuilder
                    .build(pl.productSets.flatMap { it.products }),
            )
        }.orEmpty(),
    )
}
