/*
 * Rebuilds a product each time the source emits a repository and catalog item pair, deriving its
 * state through a factory bound to that repository.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.states.DefaultProductStateFactoryV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFlow internal constructor(
    private val source: Flow<Pair<RestaurantCatalogRepository, RestaurantCatalogItem>>,
    private val product: Product,
    private val implementation: RestaurantCatalogImplementation
) : Flow<Product> {
    override suspend fun collect(collector: FlowCollector<Product>) {
        // Inside this block the local product shadows the constructor field, so every state is
        // derived from the product given at construction, not from the previously emitted one.
        source.collect { (repository, item) ->
            val stateFactory = DefaultProductStateFactoryV2(repository)
            val state = item.createProductState(
                previousProduct = product,
                productStateFactory = stateFactory
            )
            // The same factory that built the state is handed to the new product.
            val product = Product(
                item = item,
                repository = repository,
                state = state,
                javascriptContext = implementation.javascriptContext,
                productStateFactory = stateFactory,
                currencyMajorUnitFormatter = implementation.currencyMajorUnitFormatter
            )
            collector.emit(product)
        }
    }
}
