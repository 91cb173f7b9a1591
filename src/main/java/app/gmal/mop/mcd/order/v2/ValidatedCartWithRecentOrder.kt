/*
 * Rebuilds bag products from a recent order's items. It keeps only items whose reference source is
 * "MENU", whose id belongs to the current menu type, and that the catalog still holds, and builds
 * each one with the order item's state and quantity. Without a current menu type the result is
 * empty.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.toBagProduct

/**
 * Lista di [BagProduct] ricavata da un [Order] recente, limitata agli articoli "MENU" del menu corrente.
 */
internal fun validatedCartWithRecentOrder(
    recentOrder: Order,
    repository: RestaurantCatalogRepository
): List<BagProduct> {
    val menuType = repository.currentMenuType() ?: return emptyList()
    val itemIds = repository.findAllItemIdsByMenuType(menuType.id).toList()
    return recentOrder.orderRequest.items
        .mapNotNull { orderItem ->
            if (orderItem.reference.source != "MENU" || !itemIds.contains(orderItem.id)) {
                null
            } else {
                repository.findItemById(orderItem.id)?.let {
                    it.toBagProduct(orderItem.toBagProductState(it), orderItem.quantity)
                }
            }
        }
}
