/*
 * Defines the serializable payload for a restaurant's order-setting override, which is a dated
 * window with optional general and per-pod opening hours. The nested enums decode through custom
 * serializers, and the other nested classes use the generated ones.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.time.TimeSerializer
import com.DateTime
import com.DateTimeSerializer
import com.Time
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantOrderSettingOverrideResponse(
    val id: Long,
    val restaurantId: Long,
    @Serializable(with = DateTimeSerializer::class) val startAt: DateTime,
    @Serializable(with = DateTimeSerializer::class) val endAt: DateTime,
    val generalOpeningHours: OpeningHours?,
    val podOpeningHours: List<Pod>?,
    val overrideReason: String?,
) {

    /**
     * PodType and EatingLocation name their serializers at class level, so every field, list or
     * map key of these types uses them.
     */
    @Serializable(with = PodTypeSerializer::class)
    enum class PodType {
        UNKNOWN,
        COUNTER,
        TABLE_SERVICE,
        DRIVE_THRU,
        CURBSIDE,
        DELIVERY,
        SELF_RECOVER,
    }

    @Serializable(with = EatingLocationSerializer::class)
    enum class EatingLocation {
        UNKNOWN,
        EAT_IN,
        TAKE_OUT,
    }

    /**
     * opensAt and closesAt default to null, so a payload may omit them and only status is
     * required.
     */
    @Serializable
    data class OpeningHours(
        val status: Status,
        @Serializable(with = TimeSerializer::class) val opensAt: Time? = null,
        @Serializable(with = TimeSerializer::class) val closesAt: Time? = null,
    ) {
        /**
         * Status has no custom serializer, so the default name-based enum decoding applies and an
         * unlisted value fails.
         */
        enum class Status {
            CLOSED,
            OPEN,
        }
    }

    /**
     * Both openingHours and eatingLocationOptions have no default, so each pod entry must carry
     * them.
     */
    @Serializable
    data class Pod(
        val type: PodType,
        val openingHours: OpeningHours,
        val eatingLocationOptions: Map<EatingLocation, Boolean>
    )
}
