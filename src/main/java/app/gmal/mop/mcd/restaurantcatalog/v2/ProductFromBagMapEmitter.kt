/*
 * Maps each repository emitted upstream to a Product built from the held BagProduct, using the
 * catalog's environment and JavaScript context.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import kotlinx.coroutines.flow.FlowCollector

class ProductFromBagMapEmitter(
    private val unsafeFlow: FlowCollector<Product>,
    private val bagProduct: BagProduct,
    private val restaurantCatalog: RestaurantCatalogV2
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value throws ClassCastException and ends the collection.
        val repository = value as RestaurantCatalogV2Repository;
        // A new Product is built for every emission, so each repository update gives a fresh
        // product for the same bag entry.
        val product = ProductV2.fromBagProduct(
            bagProduct, restaurantCatalog.environment, repository,
            restaurantCatalog.javascriptContext
        );

        unsafeFlow.emit(product);
    }
}
