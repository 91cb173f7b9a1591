/*
 * Turns an order's cart into display products by looking each item up in the restaurant catalog.
 * build walks the cart total items, while buildPromotions walks the order request items and
 * handles only those from a PLEXURE source. Both paths end in toOrderProduct, which expands a
 * catalog item and an optional request product into bag product lines.
 */
package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.toBagProductState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

public class OrderValuesProductsBuilderV2(
    val repository: RestaurantCatalogRepository
) {

    /**
     * Cart total items not found in the catalog are skipped. The request item at the same index is
     * used only if its id matches. Otherwise null is passed, and toBagProductState gets no request
     * product.
     */
    public fun build(order: Order, inAllChannels: Boolean = false): List<OrderValues.Product> =
        order.cartTotal.items.mapIndexedNotNull { index, totalItem ->
            repository.findItemById(totalItem.id, inAllChannels = inAllChannels)?.let { catalogItem ->
                toOrderProduct(
                    product = order.orderRequest.items.getOrNull(index)
                        ?.takeIf { it.id == totalItem.id },
                    item = catalogItem,
                    units = totalItem.quantity
                )
            }
        }

    public fun buildPromotions(order: Order): List<OrderValues.Promotion> =
        order.orderRequest.items.mapNotNull { item ->
            val promotionProducts = when {
                // Only PLEXURE-sourced items produce a promotion. Choices from all choice groups
                // are flattened, and each one found in the catalog takes the parent item's
                // quantity.
                item.reference.source == "PLEXURE" -> {
                    item.choices.values
                        .flatMap { it.values }
                        .mapNotNull { choice ->
                            repository.findItemById(choice.id)?.let {
                                toOrderProduct(
                                    product = choice,
                                    item = it,
                                    units = item.quantity
                                )
                            }
                        }
                }
                else -> null
            }
            // A PLEXURE item whose choices all miss the catalog still yields a Promotion with an
            // empty product list. Other items map to null and are dropped.
            promotionProducts?.let { OrderValues.Promotion(products = it) }
        }


    private companion object {
        fun toOrderProduct(
            item: RestaurantCatalogItem,
            product: Cart.Product?,
            units: Int,
        ): OrderValues.Product {
            // The product may be null. The bag state is then derived by toBagProductState from the
            // catalog item alone.
            val itemsToMap = buildBagProductItems(item, product.toBagProductState(item))
            return OrderValues.Product(
                name = item.longName,
                imageUrl = item.imageUrl,
                imageAccessibilityString = item.imageAccessibilityString,
                quantity = units,
                items = itemsToMap.map {
                    // Only the name, customization and main flag of each bag line are kept in the
                    // product item.
                    OrderValues.Product.Item(
                        name = it.name,
                        customization = it.customization,
                        isMain = it.isMain,
                    )
                }
            )
        }
    }
}
