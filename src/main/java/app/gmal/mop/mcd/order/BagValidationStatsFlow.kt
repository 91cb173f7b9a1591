package app.gmal.mop.mcd.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagValidationStatsFlow(
    private val source: Flow<List<Any>>,
    private val implementation: OrderImplementation
) : Flow<ValidatedBagProductStats> {
    /**
     * Emits one stats value for every list the source emits, including empty lists.
     */
    override suspend fun collect(collector: FlowCollector<ValidatedBagProductStats>) {
        source.collect(BagValidationStatsCollector(collector, implementation))
    }
}
