package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a Result<RestaurantOrderSettingOverrideResponse> Flow to the data of each
 * Success result, or null for any other result.
 */
class MappedRestaurantOrderSettingOverrideFlow(
    private val source: Flow<Result<RestaurantOrderSettingOverrideResponse>>
) : Flow<RestaurantOrderSettingOverrideResponse?> {
    /**
     * Downstream must accept null, since the emitted value comes from successOrNull() rather than
     * from a cast that throws.
     */
    override suspend fun collect(collector: FlowCollector<RestaurantOrderSettingOverrideResponse?>) {
        source.collect(MappedRestaurantOrderSettingOverrideCollector(collector))
    }
}
