/*
 * Looks up one catalog item by id, optional id and code in each repository the source emits, and
 * pairs the repository with the result.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductPairFlow internal constructor(
    private val source: Flow<RestaurantCatalogRepository>,
    private val itemId: Long,
    private val optionalId: Long?,
    private val code: String
) : Flow<Pair<RestaurantCatalogRepository, RestaurantCatalogItem>?> {

    override suspend fun collect(collector: FlowCollector<Pair<RestaurantCatalogRepository, RestaurantCatalogItem>?>) {
        // A failed lookup emits null instead of being skipped, so collectors get one value per
        // repository.
        source.collect { repository ->
            val item = repository.findItemById(
                id = itemId,
                optionalId = optionalId,
                code = code
            )?.let { repository to it }
            collector.emit(item)
        }
    }
}
