/*
 * Extension helpers that read status flags on recent orders and pick a tracking identifier for the
 * wallet's selected payment method; recentOrdersAvailableNow re-filters each list emitted by
 * recentOrders.
 */
package mcdonalds.dataprovider

import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.order.internalmodels.RecentOrder
import app.gmal.mop.mcd.order.internalmodels.RecentOrderStatusType
import app.gmal.mop.mcd.wallet.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

public fun RecentOrder.isNotSupportedOrderMode(): Boolean =
    products.any { it.productStatus.any { it == RecentOrderStatusType.NotSupportedOrderMode } }

public fun RecentOrder.Product.Item.isNotSupportedOrderMode(): Boolean =
    itemStatus.any { it == RecentOrderStatusType.NotSupportedOrderMode }

public fun List<RecentOrder>.filterAvailableOrders(): List<RecentOrder> = filter { it.isProductsAvailable() }

public fun RecentOrder.Product.isAvailable(): Boolean =
    !productStatus.any { it == RecentOrderStatusType.NotInCurrentDayPart }

/**
 * An order with no products counts as unavailable, because any() on an empty list is false; one
 * available product keeps the whole order.
 */
public fun RecentOrder.isProductsAvailable(): Boolean = products.any { it.isAvailable() }

public fun Order.recentOrdersAvailableNow(): Flow<List<RecentOrder>> =
    recentOrders().map { orders -> orders.filterAvailableOrders() }

public suspend fun Wallet.selectedPaymentMethodTrackingType(): String? =
    selectedPaymentMethod().firstOrNull()?.run {
        // Only the first emission is read; the stored schema wins, then the token type id, then
        // the on-site type id, and the result is null if none is set or the flow ends empty.
        storedPaymentMethod?.schema ?: tokenPaymentMethod?.type?.id ?: onSitePaymentMethod?.type?.id
    }
