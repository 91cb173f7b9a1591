/*
 * Adapts a nullable map flow into a non-null one by routing every upstream emission through a
 * collector that replaces null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap1(
    private val flow: Flow<Map<CustomizationPath, Int>?>
) : Flow<Map<CustomizationPath, Int>> {

    override suspend fun collect(collector: FlowCollector<Map<CustomizationPath, Int>>) {
        flow.collect(PriceCalculatorFlowMap1Collector(collector))
    }
}
