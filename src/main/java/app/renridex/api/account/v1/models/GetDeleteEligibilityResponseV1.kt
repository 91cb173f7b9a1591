/*
 * Defines the JSON body returned by an account-deletion eligibility check, which carries a single
 * status drawn from a three-value enum. The companion builds example responses grouped by HTTP
 * status. There is one success example for each status, plus one C3ErrorResponse each for 400,
 * 401, 403, 404 and 500. Each example pairs a title, a description, a sample value and that
 * value's reflected type.
 */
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
    /**
     * Holds only the examples builder; the response itself has no shared state.
     */
    public companion object {
        /**
         * Because this is a function, each call builds a fresh list. The out Any projection lets
         * examples typed to this class and to C3ErrorResponse sit in one list. A new Status
         * constant should get its own OK example here so every verdict stays illustrated.
         */
        public fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Eligible for deletion",
                        "The account can be deleted.",
                        GetDeleteEligibilityResponseV1(status = Status.Eligible),
                        typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                    Example(
                        "Blocked by legal hold",
                        "The account is under legal hold and cannot be deleted.",
                        GetDeleteEligibilityResponseV1(status = Status.LegalHold),
                        typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                    Example(
                        "Blocked by pending order",
                        "A pending order is preventing deletion.",
                        GetDeleteEligibilityResponseV1(status = Status.PendingOrder),
                        typeOf<GetDeleteEligibilityResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Bad request",
                        "The upstream rejected the request as malformed.",
                        C3ErrorResponse("INVALID_REQUEST", "api.renridex.api/account", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example(
                        "Unauthorized",
                        "The Authorization header was missing or blank.",
                        C3ErrorResponse("UNAUTHORIZED", "api.renridex.api/account", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.Forbidden,
                listOf(
                    Example(
                        "Forbidden",
                        "The caller is not authorised to query eligibility.",
                        C3ErrorResponse("FORBIDDEN", "api.renridex.api/account", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Not found",
                        "The upstream reported no resource to evaluate eligibility against.",
                        C3ErrorResponse("NOT_FOUND", "api.renridex.api/account", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.InternalServerError,
                listOf(
                    Example(
                        "Internal server error",
                        "An unexpected error occurred while processing the request.",
                        C3ErrorResponse("INTERNAL_ERROR", "api.renridex.api/account", emptyList()),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }

    /**
     * kotlinx.serialization writes the SerialName strings rather than the constant names. Renaming
     * a constant leaves the wire format unchanged, but editing a SerialName changes what clients
     * send and receive.
     */
    @Serializable
    public enum class Status {
        /**
         * The only verdict the examples describe as allowing deletion.
         */
        @SerialName("eligible")
        Eligible,

        /**
         * Wire names are camelCase, so LegalHold maps to "legalHold" and back. With default Json
         * settings, an unrecognised string fails decoding instead of mapping to a constant.
         */
        @SerialName("legalHold")
        LegalHold,

        /**
         * Decodes from "pendingOrder", which the examples describe as blocking deletion.
         */
        @SerialName("pendingOrder")
        PendingOrder,
        /**
         * Closes the entry list; any enum members would follow this semicolon.
         */
        ;
    }
}
