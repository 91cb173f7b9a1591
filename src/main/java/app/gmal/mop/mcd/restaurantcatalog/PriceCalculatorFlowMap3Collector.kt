/*
 * Forwards each set downstream unchanged, replacing a null set with an empty set before emitting
 * it.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class PriceCalculatorFlowMap3Collector(
    private val collector: FlowCollector<Set<CustomizationPath>>
) : FlowCollector<Set<CustomizationPath>?> {

    override suspend fun emit(value: Set<CustomizationPath>?) {
        return collector.emit(value ?: emptySet())
    }
}
