/*
 * Exposes a flow of nullable customization-to-count maps as a non-null one, turning each null
 * emission into an empty map.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomizationsFlowMap(
    private val flow: Flow<Map<CustomizationPath, Int>?>
) : Flow<Map<CustomizationPath, Int>> {

    override suspend fun collect(collector: FlowCollector<Map<CustomizationPath, Int>>) {
        flow.collect(CustomizationsFlowMapCollector(collector))
    }
}
