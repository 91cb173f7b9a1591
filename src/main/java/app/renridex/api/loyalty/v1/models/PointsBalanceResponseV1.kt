/*
 * Describes a user's loyalty points balance as one of two serializable variants, either an
 * enrolled balance or a not-enrolled marker, told apart by a "type" field in JSON. The companion
 * object pairs HTTP statuses with sample bodies. Success shows each variant, and the error
 * statuses show C3ErrorResponse bodies.
 */
package app.renridex.api.loyalty.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "type" discriminator takes each subclass's SerialName, so Enrolled(totalPoints = 4750) is
 * written as {"type":"Enrolled","totalPoints":4750}, with pointsExpiringSoon included only if the
 * Json configuration encodes defaults.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class PointsBalanceResponseV1 {
    /**
     * Because pointsExpiringSoon defaults to 0, a body that carries only totalPoints still
     * decodes, and the missing field reads as 0.
     */
    @Serializable
    @SerialName("Enrolled")
    @Suppress("unused")
    data class Enrolled(
        val totalPoints: Int,
        // Points whose expiry falls inside the per-market window.
        // 0 when the user has no points expiring soon.
        val pointsExpiringSoon: Int = 0
    ) : PointsBalanceResponseV1()

    /**
     * As a data object it has no fields and a single instance, so its JSON is just
     * {"type":"NotEnrolled"}.
     */
    @Serializable
    @SerialName("NotEnrolled")
    @Suppress("unused")
    data object NotEnrolled : PointsBalanceResponseV1()

    @Suppress("unused")
    companion object {
        /**
         * Each call builds a new list of four entries in a fixed order: OK, Unauthorized,
         * InternalServerError, ServiceUnavailable. The success examples set the type argument to
         * PointsBalanceResponseV1 so both variants sit under the sealed type, while the error
         * examples take their type from C3ErrorResponse. The 503 example shares the INTERNAL_ERROR
         * and SERVER_EXCEPTION codes with the 500 example and differs only in its message text.
         */
        fun examples() = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example<PointsBalanceResponseV1>(
                        "Enrolled user with points",
                        "User is enrolled in the loyalty program",
                        Enrolled(totalPoints = 4750)
                    ),
                    Example<PointsBalanceResponseV1>(
                        "Enrolled user with points expiring soon",
                        "Total balance plus the count of points expiring inside the per-market window",
                        Enrolled(totalPoints = 4750, pointsExpiringSoon = 500)
                    ),
                    Example<PointsBalanceResponseV1>(
                        "User not enrolled in loyalty",
                        "User has not opted into the loyalty program",
                        NotEnrolled
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example(
                        "Missing authorization header",
                        "A required header is missing",
                        C3ErrorResponse(
                            "UNAUTHORIZED",
                            "loyalty",
                            listOf(
                                C3ErrorDetails(
                                    "MISSING_HEADER",
                                    "Required header not specified"
                                )
                            )
                        )
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.InternalServerError,
                listOf(
                    Example(
                        "Unexpected error",
                        "An unexpected error occurred",
                        C3ErrorResponse(
                            "INTERNAL_ERROR",
                            "loyalty",
                            listOf(
                                C3ErrorDetails(
                                    "SERVER_EXCEPTION",
                                    "An unexpected error occurred"
                                )
                            )
                        )
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.ServiceUnavailable,
                listOf(
                    Example(
                        "Downstream service unavailable",
                        "The downstream service is temporarily unavailable",
                        C3ErrorResponse(
                            "INTERNAL_ERROR",
                            "loyalty",
                            listOf(
                                C3ErrorDetails(
                                    "SERVER_EXCEPTION",
                                    "Service temporarily unavailable"
                                )
                            )
                        )
                    )
                )
            ),
        )
    }
}
