/*
 * Turns an untyped flow of repositories into a flow of Product rebuilt from one bag entry. Each
 * collect hands the downstream collector, the BagProduct and the catalog to a new
 * ProductFromBagMapEmitter.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFromBagFlowMap(
    private val unsafeTransform: Flow<Any?>,
    private val bagProduct: BagProduct,
    private val restaurantCatalog: RestaurantCatalogV2
): Flow<Product> {
    override suspend fun collect(collector: FlowCollector<Product>) {
        unsafeTransform.collect(
            ProductFromBagMapEmitter(
                collector, bagProduct, restaurantCatalog
            )
        );
    }
}
