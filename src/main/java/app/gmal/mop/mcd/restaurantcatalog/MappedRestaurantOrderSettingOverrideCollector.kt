/*
 * Forwards each upstream Result downstream as a nullable response, so the collector never sees a
 * Result wrapper.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import kotlinx.coroutines.flow.FlowCollector

class MappedRestaurantOrderSettingOverrideCollector(
    private val downstream: FlowCollector<RestaurantOrderSettingOverrideResponse?>
) : FlowCollector<Result<RestaurantOrderSettingOverrideResponse>> {
    override suspend fun emit(value: Result<RestaurantOrderSettingOverrideResponse>) {
        // When successOrNull() returns null, the safe call emits null instead of throwing.
        downstream.emit(value.successOrNull()?.data)
    }
}
