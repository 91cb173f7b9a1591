/*
 * Suspend helpers that read an Order's flows once each, taking their first emission. products,
 * promotions and selectedRestaurantId use firstOrNull, so a flow that completes without emitting
 * gives an empty list or null. containsProductOrOffer uses first, which throws on such a flow.
 */
package mcdonalds.core.mcm

import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

public suspend fun Order.products(): List<BagProduct> {
    return bagProducts().firstOrNull() ?: listOf()
}

/**
 * Concatenates the promotions' product lists in order, e.g. promotions with 2 and 3 products give
 * 5.
 */
public fun List<BagPromotion>.products(): List<BagProduct> {
    return map { it.products }.flatten()
}

public suspend fun Order.promotions(): List<BagPromotion> {
    return bagPromotions().firstOrNull() ?: listOf()
}

public suspend fun Order.containsProductOrDeal(): Boolean {
    // Promotions are collected only when the product list is empty.
    return products().isNotEmpty() || promotions().isNotEmpty()
}

/**
 * hasOngoingOrders is read only when the first product list is empty.
 */
public suspend fun Order.containsProductOrOffer(): Boolean = bagProducts().first().isNotEmpty() || hasOngoingOrders().first()

public suspend fun Order.selectedRestaurantId(): Int? {
    return selectedRestaurant().firstOrNull()
}
