/*
 * Helpers on State that read, filter and expose order data kept under OrderAttributes keys. The
 * created-orders list and the latest check-in code are stored separately and linked only by
 * matching check-in codes: latestOrderV2 resolves the code against the list, and
 * clearExpiredOngoingOrders keeps the code only while an ongoing order still carries it. The flow
 * properties let callers observe the same keys instead of reading them once.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.api.CreateOrderResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.PartialContent
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.state.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// keeps only ongoing orders and drops the latest check-in code if its order is gone
internal fun State.clearExpiredOngoingOrders(validator: OrderValidator) {
    val createdOrders = getOrNull(OrderAttributes.createdOrdersData) ?: return
    val ongoingOrders = createdOrders.filter { validator.isOngoing(it) }
    put(OrderAttributes.createdOrdersData, ongoingOrders)
    val latestCheckInCode = latestOrderCheckInCode
    // If the stored code is null, it is removed unless some ongoing order's check-in code is also
    // null.
    if (ongoingOrders.none { it.order.checkInCode == latestCheckInCode }) {
        remove(OrderAttributes.latestOrderCheckInCode)
    }
}

internal fun PartialContent<CreateOrderResponse, ErrorResponse>.copy(
    threeDs2: app.gmal.mop.mcd.order.internalmodels.api.Order.ThreeDs2,
): PartialContent<CreateOrderResponse, ErrorResponse> =
    copy(data = data.copy(order = data.order.copy(threeDs2 = threeDs2)))

internal val State.createdOrders: List<CreatedOrderDataV2>
    get() = getOrNull(OrderAttributes.createdOrdersData) ?: emptyList()

internal val State.createdOrdersFlow: Flow<List<CreatedOrderDataV2>>
    get() = flow(OrderAttributes.createdOrdersData).map { it ?: emptyList() }

internal val State.pollingStateFlow: Flow<OrderCreationStatusType>
    get() = flow(OrderAttributes.pollingState).map { it as OrderCreationStatusType }

internal fun State.removePaperBagRelatedProducts() {
    val productsListKey = OrderAttributes.productsList
    // When no product list is stored, an empty list is written, so the key exists afterwards.
    put(
        productsListKey,
        getOrNull(OrderAttributes.productsList)
            ?.filter { it.productCode != getOrNull(OrderAttributes.selectedPaperBagProductCode) }
            ?: emptyList(),
    )
}

val State.latestOrderCheckInCode: String?
    get() = getOrNull(OrderAttributes.latestOrderCheckInCode)

val State.latestOrderV2: CreatedOrderDataV2?
    get() {
        // return last created order
        val latestOrderCheckInCode = latestOrderCheckInCode
        // Yields null when no code is stored or no created order carries it; if several orders
        // share the code, the first in list order wins.
        return latestOrderCheckInCode?.let { checkInCode ->
            (getOrNull(OrderAttributes.createdOrdersData) ?: emptyList())
                .firstOrNull { checkInCode == it.order.checkInCode }
        }
    }
