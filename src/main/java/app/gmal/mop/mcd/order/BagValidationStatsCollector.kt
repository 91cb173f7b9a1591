/*
 * Converts each bag product list received from upstream into validation stats and emits exactly
 * one stats value downstream for every list.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct

import kotlinx.coroutines.flow.FlowCollector

class BagValidationStatsCollector(
    private val collector: FlowCollector<ValidatedBagProductStats>,
    private val implementation: OrderImplementation
) : FlowCollector<List<BagProduct>> {
    override suspend fun emit(value: List<BagProduct>) {
        // The age-restricted ID list is read from the configuration on each emission rather than
        // captured at construction.
        val stats = value.getValidationStats(
            implementation.orderConfigurations.ageRestrictedProductIds
        )
        collector.emit(stats)
    }
}
