package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class BagValidationStatsCollector(
    private val collector: FlowCollector<ValidatedBagProductStats>,
    private val implementation: OrderImplementation
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Age-restricted product IDs are read from configuration on every emission, not once at
        // construction.
        val stats = getValidationStats(
            value,
            implementation.orderConfiguration.ageRestrictedProductIds
        )
        collector.emit(stats)
    }
}
