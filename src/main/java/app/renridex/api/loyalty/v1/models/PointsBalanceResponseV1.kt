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
 * Serialized with a "type" field holding the subclass's SerialName, so renaming "Enrolled" or
 * "NotEnrolled" changes the wire format that clients decode.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class PointsBalanceResponseV1 {
    /**
     * Input without pointsExpiringSoon decodes as 0. Unless the Json instance enables
     * encodeDefaults, a value of 0 is also left out of the output, so clients must read a missing
     * field as 0.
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
     * Has no fields, so it encodes as only the "type" discriminator.
     */
    @Serializable
    @SerialName("NotEnrolled")
    @Suppress("unused")
    data object NotEnrolled : PointsBalanceResponseV1()

    @Suppress("unused")
    companion object {
        /**
         * Examples grouped by HTTP status. The success cases name the sealed base as the type
         * argument, so each is typed as PointsBalanceResponseV1 rather than its subclass, and a
         * serializer built from that type keeps the "type" discriminator. The 500 and 503 cases
         * share the same codes and differ only in message.
         */
        fun examples() = listOf(
            ResponseExample(
                httpStatus = HttpStatusCode.OK,
                examples = listOf(
                    Example<PointsBalanceResponseV1>(
                        name = "Enrolled user with points",
                        description = "User is enrolled in the loyalty program",
                        example = Enrolled(totalPoints = 4750)
                    ),
                    Example<PointsBalanceResponseV1>(
                        name = "Enrolled user with points expiring soon",
                        description = "Total balance plus the count of points expiring inside the per-market window",
                        example = Enrolled(totalPoints = 4750, pointsExpiringSoon = 500)
                    ),
                    Example<PointsBalanceResponseV1>(
                        name = "User not enrolled in loyalty",
                        description = "User has not opted into the loyalty program",
                        example = NotEnrolled
                    )
                )
            ),
            ResponseExample(
                httpStatus = HttpStatusCode.Unauthorized,
                examples = listOf(
                    Example(
                        name = "Missing authorization header",
                        description = "A required header is missing",
                        example = C3ErrorResponse(
                            code = "UNAUTHORIZED",
                            origination = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_HEADER",
                                    message = "Required header not specified"
                                )
                            )
                        )
                    )
                )
            ),
            ResponseExample(
                httpStatus = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        name = "Unexpected error",
                        description = "An unexpected error occurred",
                        example = C3ErrorResponse(
                            code = "INTERNAL_ERROR",
                            origination = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "SERVER_EXCEPTION",
                                    message = "An unexpected error occurred"
                                )
                            )
                        )
                    )
                )
            ),
            ResponseExample(
                httpStatus = HttpStatusCode.ServiceUnavailable,
                examples = listOf(
                    Example(
                        name = "Downstream service unavailable",
                        description = "The downstream service is temporarily unavailable",
                        example = C3ErrorResponse(
                            code = "INTERNAL_ERROR",
                            origination = "loyalty",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "SERVER_EXCEPTION",
                                    message = "Service temporarily unavailable"
                                )
                            )
                        )
                    )
                )
            ),
        )
    }
}
