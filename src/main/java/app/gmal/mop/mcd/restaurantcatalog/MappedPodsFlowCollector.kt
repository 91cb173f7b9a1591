/*
 * For each upstream repository, emits the list from findPointsOfDistribution; a value of any other
 * type makes the cast throw and ends collection.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

import kotlinx.coroutines.flow.FlowCollector

class MappedPodsFlowCollector(private val collector: FlowCollector<List<PointOfDistribution>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as RestaurantCatalogRepository).findPointsOfDistribution())
    }
}
