/*
 * Describes a restaurant's read-only data: identity, address, contact, coordinates, facility
 * filters, feature flags and opening hours grouped into categories. The opening-hours helpers
 * flatten every category's OpeningHours entries into one list and group them by weekday before
 * checking statuses, so the category an entry came from does not matter to them. CategoryType and
 * OpeningHoursStatus each serialize through a wrapper object that hands every call to an
 * EnumWithDefaultSerializer built with Unknown as the default constant.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

interface Restaurant {
    val id: String?

    val uuid: String?

    val name: String?

    val remarkHour: String?

    val email: String?

    val taxId: String?

    val addressLine1: String?

    val addressLine2: String?

    val addressLine3: String?

    val zipCode: String?

    val city: String?

    val companyTitle: String?

    val phone: String?

    val latitude: Double

    val longitude: Double

    val facilities: List<RestaurantFilterResponseItem>

    val lab: Boolean

    val mopEnabled: Boolean

    val acceptsOffers : Boolean

    val openingHours: List<OpeningHoursCategory>

    /**
     * True when no hours exist, or when every weekday that appears has at least one Always entry;
     * e.g. Monday [Open, Always] passes, but Tuesday [Open] fails the whole check. Weekdays with
     * no entries are not checked.
     */
    fun isAlwaysOpen(): Boolean {
        val openingHoursPerDayOfWeek = openingHours.flatMap(OpeningHoursCategory::hours)
            .groupBy(OpeningHours::weekday)

        return openingHoursPerDayOfWeek.isEmpty() || openingHoursPerDayOfWeek
            .all { entry -> entry.value.any { it.status == OpeningHoursStatus.Always } }
    }

    /**
     * True when no hours exist, or when every entry on every listed weekday is Closed; a single
     * Open, Always or Unknown entry makes it false. With an empty list, this and isAlwaysOpen both
     * return true.
     */
    fun isAlwaysClosed(): Boolean {
        val openingHoursPerDayOfWeek = openingHours.flatMap(OpeningHoursCategory::hours)
            .groupBy(OpeningHours::weekday)

        return openingHoursPerDayOfWeek.isEmpty() || openingHoursPerDayOfWeek
            .all { entry -> entry.value.all { it.status == OpeningHoursStatus.Closed } }
    }

    /**
     * False exactly when both helpers above take their empty-list shortcut, so callers can tell
     * that case apart.
     */
    val hasOpeningHours: Boolean
        get() = openingHours.flatMap(OpeningHoursCategory::hours).isNotEmpty()

    interface OpeningHoursCategory {
        val categoryType: CategoryType
        val categoryName: String
        val hours: List<OpeningHours>
    }

    @Serializable(with = CategoryType.CategoryTypeSerializer::class)
    enum class CategoryType(override val serialName: String) : GmalApiResponseEnum {
        Lobby("Lobby"),
        NightMenu("NightMenu"),
        Breakfast("Breakfast"),
        McCafe("McCafe"),
        McWalk("McWalk"),
        Drivethru("Drivethru"),
        Delivery("Delivery"),
        DeliveryGlovo("DeliveryGlovo"),
        DeliveryWolt("DeliveryWolt"),
        Unknown("");

        object CategoryTypeSerializer : KSerializer<CategoryType> {
            /**
             * The string "category" and Unknown are passed to the shared serializer; deserialize,
             * serialize and descriptor all delegate to it.
             */
            val enumSerializer =
                EnumWithDefaultSerializer("category", Unknown, entries)
            override fun deserialize(decoder: Decoder): CategoryType {
                return enumSerializer.deserialize(decoder)
            }

            override fun serialize(encoder: Encoder, value: CategoryType) {
                enumSerializer.serialize(encoder, value)
            }

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor
        }
    }

    @Serializable(with = OpeningHoursStatus.OpeningHoursStatusSerializer::class)
    enum class OpeningHoursStatus(override val serialName: String) : GmalApiResponseEnum {
        Closed("Closed"),
        Open("Open"),
        Always("Always"),
        Unknown("");

        object OpeningHoursStatusSerializer : KSerializer<OpeningHoursStatus> {
            /**
             * Same delegation as CategoryTypeSerializer, with "status" as the name.
             */
            val enumSerializer =
                EnumWithDefaultSerializer("status", Unknown, entries)

            override fun deserialize(decoder: Decoder): OpeningHoursStatus {
                return enumSerializer.deserialize(decoder)
            }

            override fun serialize(encoder: Encoder, value: OpeningHoursStatus) {
                enumSerializer.serialize(encoder, value)
            }

            override val descriptor: SerialDescriptor
                get() = enumSerializer.descriptor
        }
    }

    interface OpeningHours {
        val weekday: DayOfWeek
        val status: OpeningHoursStatus
        val start: LocalTime?
        val end: LocalTime?
    }
}
