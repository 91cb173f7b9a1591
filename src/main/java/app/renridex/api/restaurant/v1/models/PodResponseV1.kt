/*
 * Defines the serializable response body listing a restaurant's points of distribution, with a
 * companion that builds sample responses. The response nests a location with its address, a list
 * of pods, and an optional table-service block. Each pod carries its opening-hour windows and
 * dining options. examples() pairs HTTP statuses with sample bodies and their reflected types.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.C3Header
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * tableService defaults to null, so callers may omit it; the success example does.
 */
@Serializable
data class PodResponseV1(
    val location: Location,
    val pods: List<PointOfDistribution>,
    val tableService: TableService? = null
) {
    companion object {
        /**
         * Each Example carries a title, a description, a body and that body's KType from typeOf,
         * so the body's type is available at runtime alongside the instance.
         */
        fun examples(): List<ResponseExample<out Any>> {
            val location = Location(
                name = "SAMPLE RESTAURANT",
                latitude = 46.4559430227777,
                longitude = 0.367081567669011,
                address = Address(
                    streetAddress = "1 Example Street",
                    city = "Sampletown",
                    state = "",
                    country = "FR",
                    postCode = "00000"
                )
            )

            // The second window closes on the following day, showing a span that crosses midnight;
            // only the first is flagged isCurrent.
            val podTableService = PointOfDistribution(
                storeArea = "TABLESERVICE",
                type = PodType.TABLESERVICE,
                requiresLocationIdentifier = true,
                openingHours = listOf(
                    OpeningHour(
                        isCurrent = true,
                        opens = LocalDateTime(2026, 3, 20, 8, 0),
                        closes = LocalDateTime(2026, 3, 20, 12, 0)
                    ),
                    OpeningHour(
                        isCurrent = false,
                        opens = LocalDateTime(2026, 3, 20, 14, 0),
                        closes = LocalDateTime(2026, 3, 21, 3, 0)
                    )
                ),
                diningOption = listOf(DiningOption(49, DiningOptionType.TAKEOUT))
            )

            // Returns exactly three entries: OK with a PodResponseV1 body, and NotFound and
            // Unauthorized with C3ErrorResponse bodies. The Unauthorized detail uses
            // C3Header.MarketId.id both inside its message and as its own field.
            return listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(Example("Pods found", "Successful response with pods for a restaurant", PodResponseV1(location, listOf(podTableService)), typeOf<PodResponseV1>()))
                ),
                ResponseExample(
                    HttpStatusCode.NotFound,
                    listOf(Example("Restaurant not found", "No restaurant found for the given ID", C3ErrorResponse("NOT_FOUND", "restaurant", emptyList()), typeOf<C3ErrorResponse>()))
                ),
                ResponseExample(
                    HttpStatusCode.Unauthorized,
                    listOf(Example("Header missing", "Required header missing", C3ErrorResponse("PRECONDITION_FAILURE", "restaurant", listOf(C3ErrorDetails("VALIDATION_FAILURE", "Missing required header: ${C3Header.MarketId.id}", C3Header.MarketId.id))), typeOf<C3ErrorResponse>()))
                )
            )
        }
    }

    /**
     * Coordinates are plain Doubles with no range check.
     */
    @Serializable
    data class Location(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val address: Address
    )

    @Serializable
    data class Address(
        val streetAddress: String,
        val city: String,
        val state: String,
        val country: String,
        val postCode: String
    )

    /**
     * Nothing here enforces minimumNumber <= maximumNumber.
     */
    @Serializable
    data class TableService(
        val isEnabled: Boolean,
        val minimumNumber: Int,
        val maximumNumber: Int
    )

    /**
     * openingHours is a list, so one pod may have several windows.
     */
    @Serializable
    data class PointOfDistribution(
        val storeArea: String,
        val type: PodType,
        val requiresLocationIdentifier: Boolean,
        val openingHours: List<OpeningHour>,
        val diningOption: List<DiningOption>
    )

    /**
     * The sample pairs 49 with TAKEOUT.
     */
    @Serializable
    data class DiningOption(
        val additionalPrice: Int,
        val type: DiningOptionType
    )

    /**
     * Serialized by constant name, so renaming a constant changes the wire value.
     */
    @Serializable
    enum class DiningOptionType {
        EATIN,
        TAKEOUT
    }

    /**
     * LocalDateTime carries no time zone, so the zone must be agreed outside this type.
     */
    @Serializable
    data class OpeningHour(
        val isCurrent: Boolean,
        val opens: LocalDateTime,
        val closes: LocalDateTime
    )

    /**
     * Values are encoded by name, so adding a constant adds an accepted wire value.
     */
    @Serializable
    enum class PodType {
        CURBSIDE,
        DRIVETHRU,
        LOBBY,
        LOBBY_SINGLE,
        LOBBY_FAMILY,
        TABLESERVICE,
        TABLESERVICE_SINGLE,
        TABLESERVICE_FAMILY,
        DELIVERY,
        WALK_THRU,
        SELF_RECOVERY
    }
}
