/*
 * Maps each upstream pair of repository and catalog item to a ProductV2, building two state
 * objects before the product.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.createProductState
import kotlinx.coroutines.flow.FlowCollector

class ProductMapEmitter(
    private val unsafeFlow: FlowCollector<ProductV2>,
    private val usingProductState: Product,
    private val restaurantCatalog: RestaurantCatalogV2
): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit a Pair with a RestaurantCatalogV2Repository first and a
        // RestaurantCatalogItem second; other shapes throw ClassCastException.
        val data = value as Pair<*, *>;
        val repository = data.first as RestaurantCatalogV2Repository;
        val item = data.second as RestaurantCatalogItem;
        val productState = DefaultProductStateFactoryV2(repository);
        // Combines the item, the given Product and the repository-backed factory; ProductV2 below
        // receives both the factory and this result.
        val productState2 = createProductState(
            item,
            usingProductState,
            restaurantCatalog.environment.logger,
            productState
        );

        val product = ProductV2(
            restaurantCatalog.environment, item,
            repository, productState, productState2,
            context = restaurantCatalog.javascriptContext
        );
        unsafeFlow.emit(product);
    }
}
