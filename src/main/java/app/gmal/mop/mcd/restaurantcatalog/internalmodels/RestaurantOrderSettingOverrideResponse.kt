/*
 * Models a serializable override of a restaurant's order settings for a date range. It can carry
 * general opening hours and a per-pod list of hours and eating-location options. Dates and times
 * use the ISO-8601 serializers, and both enums use custom serializers.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Inclusive at both ends, so startAt and endAt are active days themselves. If endAt is before
 * startAt, the range is empty and no date is active.
 */
fun RestaurantOrderSettingOverrideResponse.isActive(date: LocalDate) : Boolean {
    return (date in (startAt..endAt))
}

@Serializable
data class RestaurantOrderSettingOverrideResponse(
    val id: Long,
    val restaurantId: Long,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val startAt: LocalDate,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val endAt: LocalDate,
    val generalOpeningHours: OpeningHours?,
    val podOpeningHours: List<Pod>?,
    val overrideReason: String?,
) {
    @Serializable
    data class OpeningHours(
        val status: Status,
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val opensAt: LocalTime? = null,
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val closesAt: LocalTime? = null,
    ) {
        enum class Status {
            CLOSED, OPEN
        }
    }

    @Serializable
    data class Pod(
        val type: PodType,
        val openingHours: OpeningHours,
        val eatingLocationOptions: Map<EatingLocation, Boolean>,
    )

    /**
     * Decoded through EatingLocationSerializer, which is built with UNKNOWN as its default value.
     */
    @Serializable(with = EatingLocationSerializer::class)
    enum class EatingLocation {
        UNKNOWN, EAT_IN, TAKE_OUT
    }

    /**
     * Decoded through PodTypeSerializer rather than the plain enum serializer.
     */
    @Serializable(with = PodTypeSerializer::class)
    enum class PodType {
        UNKNOWN, COUNTER, TABLE_SERVICE, DRIVE_THRU, CURBSIDE, DELIVERY, SELF_RECOVER
    }
}
