package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.FlowCollector

class BagValidationValuesCollector(
    private val collector: FlowCollector<ValidatedBagPromotionStats>,
    private val implementation: OrderImplementation,
) : FlowCollector<List<BagItem>> {
    override suspend fun emit(value: List<BagItem>) {
        // Stats are recomputed for every emitted bag, reading the age-restricted ids anew each
        // time.
        collector.emit(value.getValidationStats(implementation.orderConfiguration.ageRestrictedProductIds))
    }
}
