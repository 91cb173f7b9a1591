/*
 * Kotlinx-serializable model of a delivery options override for one restaurant, holding its start
 * and end times as plain strings and a list of per-pod opening hours.
 */
package app.gmal.mop.mcd.delivery.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.PodTypeSerializer
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import kotlinx.serialization.Serializable

@Serializable
data class DeliveryOptionsOverridesResponse(
    val id: Long,
    val restaurantId: Long,
    val startAt: String,
    val endAt: String,
    val podOpeningHours: List<PodOpeningHours>
) {
    /**
     * Pairs one pod type, read through the custom PodTypeSerializer, with the opening hours that
     * apply to that pod.
     */
    @Serializable
    data class PodOpeningHours(
        @Serializable(with = PodTypeSerializer::class)
        val type: RestaurantOrderSettingOverrideResponse.PodType,
        val openingHours: RestaurantOrderSettingOverrideResponse.OpeningHours
    )
}
