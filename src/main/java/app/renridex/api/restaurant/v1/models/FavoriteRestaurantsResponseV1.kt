/*
 * Defines the response body listing favorite restaurants alongside a separate facility list, plus
 * fixed sample responses for each HTTP status the endpoint documents. Both list properties use
 * small serializers that pass every encode and decode to the standard list serializer, so the
 * encoded form is an ordinary list. The only thing these serializers change is the serial name on
 * each list's descriptor. examples() builds in-memory instances only and never runs the
 * serializers.
 */
package app.renridex.api.restaurant.v1.models

import app.renridex.api.restaurant.v1.models.RestaurantResponseV1.RestaurantCategory
import app.renridex.api.restaurant.v1.models.RestaurantResponseV1.RestaurantFacility
import app.renridex.api.restaurant.v1.models.RestaurantResponseV1.RestaurantOpeningHour
import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlin.reflect.typeOf

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The two lists are filled independently, and nothing here checks that the top-level facilities
 * match the facilities inside each restaurant.
 */
@Serializable
data class FavoriteRestaurantsResponseV1(
    @Serializable(with = FavoriteRestaurantListSerializer::class) val restaurants: List<FavoriteRestaurant>,
    @Serializable(with = FacilityListSerializer::class) val facilities: List<RestaurantFacility>
) {
    /**
     * favoriteId identifies the favorite entry itself, not the restaurant, so it differs from
     * restaurant.id (in the sample, a long hyphenated id versus "500").
     */
    @Serializable
    data class FavoriteRestaurant(val favoriteId: String, val restaurant: RestaurantResponseV1.Restaurant)

    companion object {
        /**
         * Builds a new list on every call with one ResponseExample per status. The 200 example has
         * one favorite, the 404 example has a NOT_FOUND error with empty details, and the 401
         * example has a PRECONDITION_FAILURE whose single detail names the Authorization header
         * id. Each Example also carries the KType of its body. The declared type
         * ResponseExample<out Any> erases the body class, so that KType is the only record of it.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(HttpStatusCode.OK, listOf(
                Example(
                    "Favorite restaurants found",
                    "Successful response with user's favorite restaurants",
                    FavoriteRestaurantsResponseV1(
                        restaurants = listOf(
                            FavoriteRestaurant(
                                favoriteId = "6785de4a-56b8-4742-9a9a-58f7017535d7",
                                restaurant = RestaurantResponseV1.Restaurant(
                                    id = "500",
                                    name = "Exempelgatan 1",
                                    latitude = 57.70,
                                    longitude = 11.97,
                                    distance = 0.35,
                                    status = StatusV1.Open,
                                    statusName =  "Öppet",
                                    opens = LocalDateTime(2025, 2, 26, 8, 0, 2),
                                    closes =  LocalDateTime(2025, 2, 26, 23, 59, 55),
                                    street = "Exempelgatan 1",
                                    city  = "Göteborg",
                                    phone = "0700000000",
                                    email = "contact@restaurant.example",
                                    isMop = true,
                                    isLab = false,
                                    acceptsOffers = false,
                                    facilities = listOf(RestaurantFacility(id = "restaurant.facility.playground", name = "Playground")),
                                    categories = listOf(
                                        RestaurantCategory(
                                            category = "Breakfast",
                                            name = "Frukost",
                                            openingHours = listOf(
                                                RestaurantOpeningHour(
                                                    weekday = DayOfWeek.MONDAY,
                                                    startTime = LocalTime(7, 0),
                                                    endTime = LocalTime(15, 0),
                                                    status = StatusV1.Open
                                                )
                                            )
                                        )
                                    ),
                                    activeDayOfWeek = DayOfWeek.MONDAY
                                )
                            )
                        ),
                        facilities = listOf(RestaurantFacility(id = "restaurant.facility.playground", name = "Playground"))
                    ),
                    typeOf<FavoriteRestaurantsResponseV1>()
                )
            )),
            ResponseExample(HttpStatusCode.NotFound, listOf(
                Example(
                    "No favorites found",
                    "User has no favorite restaurants",
                    C3ErrorResponse(
                        "NOT_FOUND",
                        "restaurant",
                        emptyList()
                    ),
                    typeOf<C3ErrorResponse>()
                )
            )),
            ResponseExample(HttpStatusCode.Unauthorized, listOf(
                Example(
                    "Header missing", "Required header missing",
                    C3ErrorResponse(
                        "PRECONDITION_FAILURE",
                        "restaurant",
                        listOf(
                            C3ErrorDetails(
                                "VALIDATION_FAILURE",
                                "Missing required header: ${C3Header.Authorization.id}",
                                C3Header.Authorization.id
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                )
            ))
        )
    }

    /**
     * Serializes the restaurants property exactly as ListSerializer would, while exposing a
     * descriptor under its own name.
     */
    object FavoriteRestaurantListSerializer : KSerializer<List<FavoriteRestaurant>> {
        /**
         * Built once when the object is initialised and reused for every call, so both directions
         * share the same element serializer.
         */
        val listSerializer = ListSerializer( FavoriteRestaurant.serializer())
        /**
         * This SerialDescriptor overload keeps the wrapped descriptor's kind and element
         * descriptors and only replaces the serial name. As a result, this list can be told apart
         * by name from any other list of FavoriteRestaurant.
         */
        override val descriptor: SerialDescriptor = SerialDescriptor("FavoriteRestaurantList", listSerializer.descriptor)

        /**
         * Decoding is passed on unchanged, so input that is not a valid list of FavoriteRestaurant
         * fails exactly as it would under ListSerializer.
         */
        override fun deserialize(decoder: Decoder): List<FavoriteRestaurant> {
            return listSerializer.deserialize(decoder)
        }

        /**
         * Encoding writes the plain list with no wrapper. The renamed descriptor does not change
         * the output shape.
         */
        override fun serialize(encoder: Encoder, value: List<FavoriteRestaurant>) {
            listSerializer.serialize(encoder, value)
        }
    }
    /**
     * Follows the same pattern for the facilities property. Its serial name differs from
     * FavoriteRestaurantList, so the two list descriptors in this class never share a name.
     */
    object FacilityListSerializer : KSerializer<List<RestaurantFacility>> {
        val listSerializer = ListSerializer( RestaurantFacility.serializer())
        /**
         * The name is prefixed with FavoriteRestaurants, which separates this facility list from
         * other lists of RestaurantFacility. One example is the facilities list inside each
         * Restaurant, which does not use this serializer.
         */
        override val descriptor: SerialDescriptor = SerialDescriptor("FavoriteRestaurantsFacilityList", listSerializer.descriptor)

        /**
         * Decoding is a direct pass-through, so an empty input list yields an empty list.
         */
        override fun deserialize(decoder: Decoder): List<RestaurantFacility> {
            return listSerializer.deserialize(decoder)
        }

        /**
         * Encoding is a direct pass-through. Element order is kept, and duplicate facilities are
         * written as given.
         */
        override fun serialize(encoder: Encoder, value: List<RestaurantFacility>) {
            listSerializer.serialize(encoder, value)
        }
    }
}
