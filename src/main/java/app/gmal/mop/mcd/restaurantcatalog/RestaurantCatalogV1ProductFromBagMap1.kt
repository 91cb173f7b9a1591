/*
 * Flow that turns each repository emitted upstream into a product built from the captured bag
 * product. Collection goes to the upstream flow through a collector that holds the bag product and
 * the outer catalog.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductFromBagMap1(
    private val unsafeTransform: Flow<Any?>,
    private val bagProduct: BagProduct,
    private val outer: RestaurantCatalogV1
) : Flow<Product> {
    override suspend fun collect(collector: FlowCollector<Product>) {
        val bagProduct: BagProduct = this.bagProduct
        val `this`: RestaurantCatalogV1 = this.outer
        unsafeTransform.collect(
            RestaurantCatalogV1ProductFromBagMap1Collector(
                collector,
                bagProduct,
                `this`
            )
        )
    }
}
