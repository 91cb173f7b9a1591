/*
 * Flow that turns each upstream repository and item pair into a ProductV1 seeded from the captured
 * product's state. The captured product and the outer catalog go to a new collector on each
 * collect call.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductMap2(
    private val unsafeTransform: Flow<Any?>,
    private val usingProductState: Product,
    private val outer: RestaurantCatalogV1
) : Flow<ProductV1> {
    override suspend fun collect(collector: FlowCollector<ProductV1>) {
        val usingProductState: Product = this.usingProductState
        val `this`: RestaurantCatalogV1 = this.outer
        unsafeTransform.collect(
            RestaurantCatalogV1ProductMap2Collector(
                collector,
                usingProductState,
                `this`
            )
        )
    }
}
