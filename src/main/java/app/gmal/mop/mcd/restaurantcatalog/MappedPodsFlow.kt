/*
 * Maps an untyped source flow to lists of points of distribution via MappedPodsFlowCollector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedPodsFlow(private val source: Flow<Any?>) : Flow<List<PointOfDistribution>> {
    override suspend fun collect(collector: FlowCollector<List<PointOfDistribution>>) {
        source.collect(MappedPodsFlowCollector(collector))
    }
}
