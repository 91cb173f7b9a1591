package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Eligibility verdict telling whether an account can be deleted.
 */
@Serializable
public data class GetDeleteEligibilityResponseV1(
    val status: Status,
) {
    public companion object {
        /**
         * Values mix this type and C3ErrorResponse, hence the out Any projection. Each Example
         * carries its full type from typeOf alongside the value, and the two must agree.
         */
        public fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                status = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        name = "Eligible for deletion",
                        description = "The account can be deleted.",
                        value = GetDeleteEligibilityResponseV1(status = Status.Eligible),
                        type = typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                    Example(
                        name = "Blocked by legal hold",
                        description = "The account is under legal hold and cannot be deleted.",
                        value = GetDeleteEligibilityResponseV1(status = Status.LegalHold),
                        type = typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                    Example(
                        name = "Blocked by pending order",
                        description = "A pending order is preventing deletion.",
                        value = GetDeleteEligibilityResponseV1(status = Status.PendingOrder),
                        type = typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        name = "Bad request",
                        description = "The upstream rejected the request as malformed.",
                        value = C3ErrorResponse(code = "INVALID_REQUEST", reason = "api.renridex.api/account", emptyList()),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.Unauthorized,
                examples = listOf(
                    Example(
                        name = "Unauthorized",
                        description = "The Authorization header was missing or blank.",
                        value = C3ErrorResponse(code = "UNAUTHORIZED", reason = "api.renridex.api/account", emptyList()),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.Forbidden,
                examples = listOf(
                    Example(
                        name = "Forbidden",
                        description = "The caller is not authorised to query eligibility.",
                        value = C3ErrorResponse(code = "FORBIDDEN", reason = "api.renridex.api/account", emptyList()),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        name = "Not found",
                        description = "The upstream reported no resource to evaluate eligibility against.",
                        value = C3ErrorResponse(code = "NOT_FOUND", reason = "api.renridex.api/account", emptyList()),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                status = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        name = "Internal server error",
                        description = "An unexpected error occurred while processing the request.",
                        value = C3ErrorResponse(code = "INTERNAL_ERROR", reason = "api.renridex.api/account", emptyList()),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }

    /**
     * Encoded as one of three camelCase strings. With default Json settings, decoding any other
     * string fails because status has no default value.
     */
    @Serializable
    public enum class Status {
        /**
         * The SerialName strings, not the constant names, are what appears in JSON, so constants
         * can be renamed freely but changing these strings changes the wire format.
         */
        @SerialName("eligible")
        Eligible,

        @SerialName("legalHold")
        LegalHold,

        @SerialName("pendingOrder")
        PendingOrder,
        /**
         * Ends the constant list so that members could follow; with none, it changes nothing.
         */
        ;
    }
}
