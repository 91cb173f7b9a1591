/*
 * Collector that builds one product for each upstream value, reusing the same bag product and the
 * outer catalog's environment.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductFromBagMap1Collector(
    private val unsafeFlow: FlowCollector<Product>,
    private val bagProduct: BagProduct,
    private val outer: RestaurantCatalogV1
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value must be a RestaurantCatalogV1Repository. A null or any other type throws here,
        // before anything is emitted.
        return unsafeFlow.emit(
            ProductV1.fromBagProduct(
                bagProduct = bagProduct,
                environment = outer.environment,
                catalogV1Repository = value as RestaurantCatalogV1Repository
            )
        )
    }
}
