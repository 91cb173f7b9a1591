/*
 * Forwards each map of customization paths to counts downstream, replacing a null map with an
 * empty one.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class CustomizationsFlowMap2Collector(
    private val collector: FlowCollector<Map<CustomizationPath, Int>>
) : FlowCollector<Map<CustomizationPath, Int>?> {

    override suspend fun emit(value: Map<CustomizationPath, Int>?) {
        collector.emit(value ?: emptyMap())
    }
}
