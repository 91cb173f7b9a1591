/*
 * Each collect call wraps the downstream collector anew, so null maps from the source arrive as
 * empty maps.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap2(
    private val flow: Flow<Map<CustomizationPath, Int>?>
) : Flow<Map<CustomizationPath, Int>> {

    override suspend fun collect(collector: FlowCollector<Map<CustomizationPath, Int>>) {
        flow.collect(PriceCalculatorFlowMap2Collector(collector))
    }
}
