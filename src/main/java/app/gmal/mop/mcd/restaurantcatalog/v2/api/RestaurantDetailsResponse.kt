/*
 * Describes the restaurant-details JSON payload as kotlinx.serialization data classes. Opening
 * hours nest by channel key, then by day of week; each day holds general hours plus lists of hour
 * ranges per store area.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.mcd.order.v2.api.PointOfDistributionSerializer
import app.gmal.mop.mcd.order.v2.api.StoreArea
import app.gmal.mop.time.TimeSerializer
import com.TimeOfDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the three ID properties use renamed JSON keys. Non-nullable properties without defaults
 * must appear in the input, or decoding throws.
 */
@Serializable
data class RestaurantDetailsResponse(
    @SerialName("restaurantID") val restaurantId: Int,
    @SerialName("marketID") val marketId: String?,
    @SerialName("marketStoreID") val marketStoreId: Int,
    val latitude: Double,
    val longitude: Double,
    val locales: List<String>,
    val channelHours: Map<String, Map<DayOfWeek, ChannelHourDetails>>,
    val facilities: List<String>,
    val name: String?,
    val phone: String?,
    val address: Address,
    val additionalInformation: Map<String, String>,
) {
    /**
     * PointOfDistributionSerializer decodes each area key, and one area can list several ranges.
     */
    @Serializable
    data class ChannelHourDetails(
        val generalHours: WeekDayHours,
        val areaHours: Map<
                @Serializable(with = PointOfDistributionSerializer::class) StoreArea,
                List<WeekDayHours>>,
    ) {
        /**
         * Both bounds go through TimeSerializer rather than a default serializer.
         */
        @Serializable
        data class WeekDayHours(
            @Serializable(with = TimeSerializer::class) val from: TimeOfDay,
            @Serializable(with = TimeSerializer::class) val to: TimeOfDay,
        )
    }

    /**
     * Each part accepts JSON null, but the key itself must still be present.
     */
    @Serializable
    data class Address(
        val address: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val postCode: String?,
    )
}
