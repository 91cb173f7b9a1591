/*
 * Turns the products of an order view response into display products. Each product's code is
 * looked up in the restaurant catalog, its customization state is parsed from the order product,
 * and the catalog product then builds the bag items from that state. Products whose code the
 * repository cannot find are dropped, so the result keeps input order but may be shorter.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.buildBagProductItems

/**
 *  Builds the [OrderValues.Product] list from the order view products.
 */
class OrderValuesProductsBuilder(
    val repository: RestaurantCatalogRepository,
) {
    private val stateParser = OrderValuesProductStateParser()

    fun build(products: List<CreateOrderResponse.Response.OrderView.Product>): List<OrderValues.Product> {
        // mapNotNull skips unresolved products, so three order products with one unknown code
        // yield two display products.
        return products.mapNotNull { orderProduct ->
            val catalogProduct = repository.findItemById(orderProduct.productCode) ?: return@mapNotNull null
            val productCustomizations = stateParser.parse(orderProduct)
            // The last BagProductState argument is always passed as an empty list here.
            val items = catalogProduct.buildBagProductItems(
                BagProductState(
                    productCustomizations.ingredients,
                    productCustomizations.extras,
                    productCustomizations.comments,
                    productCustomizations.choices,
                    listOf(),
                ),
            )
            OrderValues.Product(
                name = catalogProduct.name,
                imageUrl = catalogProduct.imageUrl,
                items = items.map { OrderValues.Product.Item(name = it.name, customization = it.customization, isMain = it.isMain) },
            )
        }
    }
}

// Resolves the item type of each order view product from its order item type id.
fun OrderValuesProductStateParser(): OrderViewItemPathParser<CreateOrderResponse.Response.OrderView.Product, CreateOrderResponse.Response.OrderView.Product> =
    OrderViewItemPathParser<CreateOrderResponse.Response.OrderView.Product, CreateOrderResponse.Response.OrderView.Product> { _, item ->
        OrderItemType.fromId(item.orderItemType)
    }
