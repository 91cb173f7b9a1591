/*
 * Makes a bag product list flow look like a stats flow: every collect call collects the source
 * afresh through a new stats-computing collector.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BagValidationStatsFlow(
    private val source: Flow<List<BagProduct>>,
    private val implementation: OrderImplementation
) : Flow<ValidatedBagProductStats> {
    override suspend fun collect(collector: FlowCollector<ValidatedBagProductStats>) {
        source.collect(BagValidationStatsCollector(collector, implementation))
    }
}
