/*
 * Models a restaurant details payload decoded with kotlinx.serialization, where SerialName maps
 * the upper-case ID keys to these properties. Hours nest by channel key, then by DayOfWeek, then
 * into general hours and per-StoreArea hour lists.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.StoreArea
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null default lets a payload without paymentTaxDiscountEnabled still decode.
 */
@Serializable
data class RestaurantDetailsResponse(
    @SerialName("restaurantID")
    val restaurantId: Int,
    @SerialName("marketID")
    val marketId: String?,
    @SerialName("marketStoreID")
    val marketStoreId: Int,
    val latitude: Double,
    val longitude: Double,
    val locales: List<String>,
    val channelHours: Map<String, Map<DayOfWeek, ChannelHourDetails>>,
    val facilities: List<String>,
    val name: String?,
    val phone: String?,
    val address: Address,
    val additionalInformation: Map<String, String>,
    val paymentTaxDiscountEnabled: Boolean? = null
) {
    @Serializable
    data class Address(
        val address: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val postCode: String?
    )

    /**
     * Each StoreArea maps to a list, so one area can hold several time ranges for the same day.
     */
    @Serializable
    data class ChannelHourDetails(
        val generalHours: WeekDayHours,
        val areaHours: Map<StoreArea, List<WeekDayHours>>
    ) {
        /**
         * From and to are read and written as ISO 8601 local times, such as 07:30:00.
         */
        @Serializable
        data class WeekDayHours(
            @Serializable(with = LocalTimeIso8601Serializer::class)
            val from: LocalTime,
            @Serializable(with = LocalTimeIso8601Serializer::class)
            val to: LocalTime
        )
    }
}
