/*
 * Builds a fixed, ordered list of sample responses for the profile-update endpoint, grouping
 * sample bodies under the HTTP status they belong to. Each status maps to one ResponseExample
 * holding one or more Example entries, and every entry pairs its value with a typeOf token, so a
 * consumer can learn the body's type without inspecting the value. All error rows use
 * C3ErrorResponse with the same second argument and differ only in the code string and the detail
 * list. The class holds no state, and the companion function is the only entry point, building a
 * new list on each call.
 */
package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * Examples for the 5 documented response codes. There is no success body;
 * the 204 row carries Unit as its value.
 */
@Serializable
class UpdateProfileResponseV1 {
    /**
     * Lets callers use UpdateProfileResponseV1.examples() without an instance, since the class
     * declares no properties to construct.
     */
    companion object {
        /**
         * The element type is ResponseExample<out Any> because the rows carry different value
         * types, Unit for 204 and C3ErrorResponse for the rest, and the out projection lets both
         * share one list; the paired KType, not the element type, gives the concrete body type.
         * Rows run in ascending status order: 204, 400, 401, 404, 500. Only the 400 row has more
         * than one example: one header failure with no third argument, and two field failures
         * whose third C3ErrorDetails argument names the missing field. The 401, 404 and 500 rows
         * pass an empty detail list.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.NoContent,
                listOf(
                    Example(
                        "Profile updated",
                        "Response when the profile has been updated successfully.",
                        Unit,
                        typeOf<Unit>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Mandatory header missing",
                        "Mandatory headers in the request are missing or invalid.",
                        C3ErrorResponse(
                            "VALIDATION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MISSING_HEADER",
                                    "Mandatory headers in the request are missing or invalid"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        "Missing firstName",
                        "Response when the firstName field is missing from the request body.",
                        C3ErrorResponse(
                            "VALIDATION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MISSING_FIELD",
                                    "Missing required field: firstName",
                                    "firstName"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        "Missing email",
                        "Response when the email field is missing from the request body.",
                        C3ErrorResponse(
                            "VALIDATION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MISSING_FIELD",
                                    "Missing required field: email",
                                    "email"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example(
                        "Unauthorized",
                        "Response when the request is unauthorized.",
                        C3ErrorResponse(
                            "UNAUTHORIZED",
                            "api.renridex.api/account",
                            emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Profile not found",
                        "Profile does not exist.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/account",
                            emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.InternalServerError,
                listOf(
                    Example(
                        "Internal server error",
                        "An unexpected error occurred while processing the request.",
                        C3ErrorResponse(
                            "INTERNAL_ERROR",
                            "api.renridex.api/account",
                            emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
