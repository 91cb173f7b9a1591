/*
 * Passes maps of customization paths to counts through to the wrapped collector, emitting an empty
 * map when upstream sends null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class CustomizationsFlowMap3Collector(
    private val collector: FlowCollector<Map<CustomizationPath, Int>>
) : FlowCollector<Map<CustomizationPath, Int>?> {

    override suspend fun emit(value: Map<CustomizationPath, Int>?) {
        collector.emit(value ?: emptyMap())
    }
}
