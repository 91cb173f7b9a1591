/*
 * Forwards each upstream map to the wrapped collector unchanged, or an empty map when the value is
 * null.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class CustomizationsFlowMapCollector(
    private val collector: FlowCollector<Map<CustomizationPath, Int>>
) : FlowCollector<Map<CustomizationPath, Int>?> {

    override suspend fun emit(value: Map<CustomizationPath, Int>?) {
        return collector.emit(value ?: emptyMap())
    }
}
