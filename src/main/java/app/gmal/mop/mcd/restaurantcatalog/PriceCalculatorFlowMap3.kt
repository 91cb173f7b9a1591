/*
 * Adapts a flow of nullable customization path sets into a non-null set flow, emitting an empty
 * set for null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap3(
    private val flow: Flow<Set<CustomizationPath>?>
) : Flow<Set<CustomizationPath>> {

    override suspend fun collect(collector: FlowCollector<Set<CustomizationPath>>) {
        flow.collect(PriceCalculatorFlowMap3Collector(collector))
    }
}
