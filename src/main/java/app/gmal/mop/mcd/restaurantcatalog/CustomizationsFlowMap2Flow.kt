/*
 * Adapts a flow of nullable path-to-count maps into non-null maps. Every collect wraps the
 * downstream collector in CustomizationsFlowMap2Collector.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomizationsFlowMap2Flow(
    private val source: Flow<Map<CustomizationPath, Int>?>
) : Flow<Map<CustomizationPath, Int>> {

    override suspend fun collect(collector: FlowCollector<Map<CustomizationPath, Int>>) {
        source.collect(CustomizationsFlowMap2Collector(collector))
    }
}
