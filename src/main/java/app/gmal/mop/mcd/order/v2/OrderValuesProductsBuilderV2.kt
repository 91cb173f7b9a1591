/*
 * Turns an order into display values using the restaurant catalog: cart total items become
 * Products, and request items with reference source "PLEXURE" become Promotions built from their
 * choice items. Both paths skip ids missing from the catalog and end in the overload that derives
 * bag items from a BagProductState.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderValues.Product
import app.gmal.mop.mcd.order.OrderValues.Promotion
import app.gmal.mop.mcd.order.v2.api.Cart
import app.gmal.mop.mcd.order.v2.api.Order
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems

class OrderValuesProductsBuilderV2(val repository: RestaurantCatalogRepository) {
    private fun buildProductValues(item: RestaurantCatalogItem, cartProduct: Cart.Product?): Product =
        buildProductValues(item, cartProduct.toBagProductState(item))

    /**
     * Pairing is by index, so cart [A, B] with request [A, C] gives A its request item and B null.
     * Items missing from the catalog are dropped, so the result can be shorter than the cart.
     */
    fun build(order: Order): List<Product> {
        return order.cartTotal.items
            .mapIndexedNotNull { cartProductIndex, cartProduct ->
                repository.findItemById(cartProduct.id)?.let {
                    // the request item at the same position is used only when it refers to the same product
                    buildProductValues(
                        it,
                        order.orderRequest.items.getOrNull(cartProductIndex)?.takeIf { requestItem -> requestItem.id == cartProduct.id }
                    )
                }
            }
    }

    fun buildPromotions(order: Order): List<Promotion> {
        return order.orderRequest.items
            .filter { it.reference.source == "PLEXURE" }
            .map {
                // Choice keys are ignored; the items of every choice are flattened into one list.
                val cartProducts = it.choices.flatMap { (_, items) -> items.values }
                Promotion(
                    items = cartProducts.mapNotNull {
                        repository.findItemById(it.id)?.let { menuItem ->
                            buildProductValues(menuItem, it)
                        }
                    }
                )
            }
    }


    private fun buildProductValues(item: RestaurantCatalogItem, bagState: BagProductState): Product {
        val items = buildBagProductItems(item, bagState)
        // Each bag item keeps its order, customization and main flag.
        return Product(
            name = item.name,
            imageUrl = item.imageUrl,
            items = items.map {
                Product.Item(
                    name = it.name,
                    customization = it.customization,
                    isMain = it.isMain
                )
            }
        )
    }
}
