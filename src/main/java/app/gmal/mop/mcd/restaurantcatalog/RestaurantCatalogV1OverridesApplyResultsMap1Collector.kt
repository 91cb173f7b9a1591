/*
 * Collector that forwards each upstream value downstream as an overrides-apply result.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class RestaurantCatalogV1OverridesApplyResultsMap1Collector(private val unsafeFlow: FlowCollector<RestaurantInformationOverridesApplyResult>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value becomes a result built from false and null. A non-null value of any other
        // type fails the cast with ClassCastException.
        return unsafeFlow.emit((value as RestaurantInformationOverridesApplyResult?)
            ?: RestaurantInformationOverridesApplyResult(false, null))
    }
}
