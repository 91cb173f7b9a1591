/*
 * Adapts an untyped flow into a flow of ProductV2. Each collect builds a new ProductMapEmitter
 * holding the downstream collector, the starting Product and the catalog, so every collection maps
 * upstream values on its own.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFlowMap(
    private val unsafeTransform: Flow<Any?>,
    private val usingProductState: Product,
    private val restaurantCatalog: RestaurantCatalogV2
): Flow<ProductV2> {
    override suspend fun collect(collector: FlowCollector<ProductV2>) {
        unsafeTransform.collect(
            ProductMapEmitter(
                collector,
                usingProductState,
                restaurantCatalog
            )
        );
    }
}
