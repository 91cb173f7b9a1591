/*
 * Collector that builds a ProductV1 from each emitted repository and item pair, carrying over
 * state from an existing product.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1ProductMap2Collector(
    private val unsafeFlow: FlowCollector<ProductV1>,
    private val usingProductState: Product,
    private val outer: RestaurantCatalogV1
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The value must be a non-null Pair with the repository first and the item second. A null
        // value or any other type throws here.
        val (
            repository: RestaurantCatalogV1Repository,
            catalogItem: RestaurantCatalogItem
        ) = value as Pair<RestaurantCatalogV1Repository, RestaurantCatalogItem>

        // The same factory instance goes to both createProductState and the ProductV1 constructor,
        // so the state and the product share it.
        val stateFactory = DefaultProductStateFactory()

        // Derives the new state from the existing product's state and logs through the catalog
        // environment's logger.
        val productState = catalogItem.createProductState(
            this.usingProductState,
            logger = outer.environment.logger,
            stateFactory = stateFactory
        )

        val found = ProductV1(
            environment = outer.environment,
            catalogItem = catalogItem,
            repository = repository,
            stateFactory = stateFactory,
            usingState = productState
        )
        return unsafeFlow.emit(found)
    }
}
