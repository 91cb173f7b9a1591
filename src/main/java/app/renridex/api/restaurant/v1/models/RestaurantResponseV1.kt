/*
 * Models the response body for a restaurant lookup: top-level lists of restaurants and facilities,
 * where each restaurant carries its location, status, opening and closing times, contact fields,
 * facilities and categories with per-weekday opening hours. Every type is a kotlinx.serialization
 * model. Three nested serializers pass list encoding straight to ListSerializer and only give each
 * list descriptor its own serial name. The companion's examples() builds sample bodies for the OK,
 * NotFound, BadRequest and Unauthorized statuses, pairing each body with its runtime type from
 * typeOf.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.typeOf

/**
 * The top-level facilities list has no custom serializer, so its descriptor is a plain list
 * descriptor, unlike Restaurant.facilities, which is routed through FacilityListSerializer.
 */
@Serializable
data class RestaurantResponseV1(
    val restaurants: List<Restaurant>,
    val facilities: List<RestaurantFacility>,
) {
    /**
     * Properties without defaults (id, name, status, opens, closes, isLab, isMop, acceptsOffers,
     * activeDayOfWeek) are required, so decoding input that lacks any of them fails. Properties
     * with defaults fall back to them, so a missing latitude decodes as 0.0. Under a Json
     * configuration that does not encode defaults, a restaurant at 0.0 distance is written without
     * a distance key.
     */
    @Serializable
    data class Restaurant(
        val id: String,
        val name: String,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val distance: Double = 0.0,
        val status: StatusV1,
        val statusName: String? = null,
        val opens: LocalDateTime,
        val closes: LocalDateTime,
        val street: String? = null,
        val city: String? = null,
        val country: String? = null,
        val zipCode: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val isLab: Boolean,
        val isMop: Boolean,
        val acceptsOffers: Boolean,
        @Serializable(with = FacilityListSerializer::class)
        val facilities: List<RestaurantFacility> = emptyList(),
        @Serializable(with = CategoryListSerializer::class)
        val categories: List<RestaurantCategory> = emptyList(),
        val remarkHour: String? = null,
        val activeDayOfWeek: DayOfWeek,
    )

    /**
     * The same type appears both in each restaurant and in the response's top-level list, so the
     * example response repeats one facility in both places.
     */
    @Serializable
    data class RestaurantFacility(
        val id: String,
        val name: String,
    )

    /**
     * startTime and endTime are nullable but have no default, so under default Json settings their
     * keys must be present in input even when the value is null.
     */
    @Serializable
    data class RestaurantOpeningHour(
        val weekday: DayOfWeek,
        val startTime: LocalTime?,
        val endTime: LocalTime?,
        val status: StatusV1,
        val statusName: String? = null,
    )

    /**
     * Only openingHours uses a custom serializer here, which changes its descriptor's serial name
     * but not its JSON shape.
     */
    @Serializable
    data class RestaurantCategory(
        val category: String,
        val name: String,
        @Serializable(with = OpeningHourListSerializer::class)
        val openingHours: List<RestaurantOpeningHour>,
    )

    companion object {
        // Each ResponseExample groups Example entries under one HTTP status. Each Example gives
        // two description strings, a body value and the body's KType, so the OK case carries
        // RestaurantResponseV1 while the three error cases carry C3ErrorResponse. The Unauthorized
        // detail message embeds C3Header.MarketId.id and also passes it as a third argument, so
        // both stay in step with that header's id.
        fun examples() = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Successful response with restaurants in range",
                        "Restaurants found",
                        RestaurantResponseV1(
                            restaurants = listOf(
                                Restaurant(
                                    id = "500",
                                    name = "Exempelgatan 1",
                                    latitude = 57.7,
                                    longitude = 11.97,
                                    distance = 0.35,
                                    status = StatusV1.Open,
                                    statusName = "Öppet",
                                    opens = LocalDateTime(2025, 2, 26, 8, 0, 2),
                                    closes = LocalDateTime(2025, 2, 26, 23, 59, 55),
                                    street = "Exempelgatan 1",
                                    city =  "Göteborg",
                                    country =  "Sweden",
                                    zipCode =  "123 45",
                                    phone =  "0700000000",
                                    email =  "info@restaurant.example",
                                    isLab = true,
                                    isMop = false,
                                    acceptsOffers = false,
                                    facilities = listOf(
                                        RestaurantFacility(
                                            id = "restaurant.facility.mcdeliveryservice",
                                            name = "McDelivery",
                                        ),
                                    ),
                                    categories = listOf(
                                        RestaurantCategory(
                                            category = "Lobby",
                                            name = "Idag",
                                            openingHours = listOf(
                                                RestaurantOpeningHour(
                                                    weekday = DayOfWeek.MONDAY,
                                                    startTime = LocalTime(8, 0),
                                                    endTime = LocalTime(23, 59),
                                                    status = StatusV1.Open,
                                                    statusName = "Öppet",
                                                )
                                            )
                                        )
                                    ),
                                    remarkHour = "Some fun remarks on the restaurants",
                                    activeDayOfWeek = DayOfWeek.MONDAY,
                                )
                            ),
                            facilities = listOf(
                                RestaurantFacility(
                                    id = "restaurant.facility.mcdeliveryservice",
                                    name = "McDelivery",
                                ),
                            ),
                        ),
                        typeOf<RestaurantResponseV1>(),
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "No restaurants found",
                        "Restaurants not found",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "restaurant",
                            emptyList()
                        ),
                        typeOf<C3ErrorResponse>(),
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Latitude is out of bounds, allowed range -90 to 90",
                        "Lat out of bounds",
                        C3ErrorResponse(
                            "INVALID_REQUEST",
                            "TBD",
                            listOf(
                                C3ErrorDetails(
                                    "VALIDATION_FAILURE",
                                    "Invalid query parameters"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>(),
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example(
                        "Required header missing",
                        "Header missing",
                        C3ErrorResponse(
                            "PRECONDITION_FAILURE",
                            "restaurant",
                            listOf(
                                C3ErrorDetails(
                                    "VALIDATION_FAILURE",
                                    "Missing required header: ${C3Header.MarketId.id}",
                                    C3Header.MarketId.id
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>(),
                    )
                )
            ),
        )
    }

    object OpeningHourListSerializer : KSerializer<List<RestaurantOpeningHour>> {
        /**
         * Built once per object from the generated RestaurantOpeningHour serializer and shared by
         * all calls, since serializers hold no per-call state.
         */
        private val listSerializer: KSerializer<List<RestaurantOpeningHour>>
            = ListSerializer(RestaurantOpeningHour.serializer())
        /**
         * SerialDescriptor(name, original) keeps the list kind and element descriptors of the
         * original and changes only the serial name. The name must not collide with another
         * descriptor's name, because code that reads descriptors can tell them apart only by it.
         */
        override val descriptor =
            SerialDescriptor("RestaurantOpeningHourList", listSerializer.descriptor)
        /**
         * Decoding passes straight through, so input is read as an ordinary JSON array of
         * opening-hour objects.
         */
        override fun deserialize(decoder: Decoder) = listSerializer.deserialize(decoder)
        override fun serialize(encoder: Encoder, value: List<RestaurantOpeningHour>) {
            // Encoding writes exactly what ListSerializer would, so for [hour] the output is a
            // one-element array, and an empty list gives [].
            listSerializer.serialize(encoder, value)
        }
    }

    /**
     * Used only on Restaurant.facilities. Same pattern as OpeningHourListSerializer, but for
     * facility lists.
     */
    object FacilityListSerializer : KSerializer<List<RestaurantFacility>> {
        /**
         * Depends on the generated RestaurantFacility serializer, so changing the fields of
         * RestaurantFacility changes the element encoding here with no edit needed.
         */
        private val listSerializer: KSerializer<List<RestaurantFacility>>
            = ListSerializer(RestaurantFacility.serializer())
        /**
         * Serial name RestaurantFacilityList is what distinguishes this descriptor from the plain
         * list descriptor used by the top-level facilities property.
         */
        override val descriptor =
            SerialDescriptor("RestaurantFacilityList", listSerializer.descriptor)
        /**
         * Same JSON array as the default list serializer, so a payload decodes the same whichever
         * of the two facility properties it lands in.
         */
        override fun deserialize(decoder: Decoder) = listSerializer.deserialize(decoder)
        override fun serialize(encoder: Encoder, value: List<RestaurantFacility>) {
            // Passes each element through RestaurantFacility's generated serializer in list order.
            listSerializer.serialize(encoder, value)
        }
    }

    /**
     * Used only on Restaurant.categories; each element in turn routes its openingHours through
     * OpeningHourListSerializer, so two named list descriptors nest here.
     */
    object CategoryListSerializer : KSerializer<List<RestaurantCategory>> {
        /**
         * Uses RestaurantCategory.serializer(), which in turn references
         * OpeningHourListSerializer. Both are objects, so they initialise on first use and do not
         * depend on declaration order.
         */
        private val listSerializer: KSerializer<List<RestaurantCategory>>
            = ListSerializer(RestaurantCategory.serializer())
        /**
         * Serial name RestaurantCategoryList, following the same naming rule as the other two list
         * serializers.
         */
        override val descriptor =
            SerialDescriptor("RestaurantCategoryList", listSerializer.descriptor)
        /**
         * Reads a JSON array of category objects, each of which must include its openingHours key
         * because that property has no default.
         */
        override fun deserialize(decoder: Decoder) = listSerializer.deserialize(decoder)
        override fun serialize(encoder: Encoder, value: List<RestaurantCategory>) {
            // Writes categories in list order, with each category's opening hours nested as an
            // inner array.
            listSerializer.serialize(encoder, value)
        }
    }
}
