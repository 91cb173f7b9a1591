/*
 * Emits the received map as is, or an empty map when the upstream value is null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap2Collector(
    private val collector: FlowCollector<Map<CustomizationPath, Int>>
) : FlowCollector<Map<CustomizationPath, Int>?> {

    override suspend fun emit(value: Map<CustomizationPath, Int>?) {
        return collector.emit(value ?: emptyMap())
    }
}
