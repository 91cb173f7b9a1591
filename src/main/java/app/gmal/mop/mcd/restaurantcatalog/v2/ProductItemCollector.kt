package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream repository to exactly one downstream emission, so a missing item still emits
 * null rather than being skipped.
 */
internal class ProductItemCollector(
    private val collector: FlowCollector<Pair<RestaurantCatalogV2Repository, RestaurantCatalogItem>?>,
    private val id: Long,
) : FlowCollector<RestaurantCatalogV2Repository> {

    // Emits the repository paired with the item for [id], or null when no such item exists.
    override suspend fun emit(value: RestaurantCatalogV2Repository) {
        val repository = value
        val found = repository.findItemById(id)

        collector.emit(found?.let { repository to it })

    }
}
