/*
 * Passes each emitted map downstream, substituting an empty map for null so the downstream
 * collector never receives null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap1Collector(
    private val collector: FlowCollector<Map<CustomizationPath, Int>>
) : FlowCollector<Map<CustomizationPath, Int>?> {

    override suspend fun emit(value: Map<CustomizationPath, Int>?) {
        return collector.emit(value ?: emptyMap())
    }
}
