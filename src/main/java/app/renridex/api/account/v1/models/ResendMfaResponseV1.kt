/*
 * Holds the response catalogue for the resend-MFA call. The class itself holds no data, and its
 * companion builds a list of sample responses grouped by HTTP status. Each status maps to one or
 * more Example entries. Each entry pairs a title, a description, a sample body and that body's
 * KType. This lets a reader of the list handle both Unit and C3ErrorResponse payloads, even though
 * the element type is ResponseExample<out Any>.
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
 * It has no properties, so kotlinx.serialization encodes an instance as an empty JSON object. The
 * success outcome listed below is a 204 with a Unit body, not an instance of this class.
 */
@Serializable
class ResendMfaResponseV1 {

    /**
     * Placing examples() in the companion lets callers reach it through the class name without
     * creating an instance.
     */
    companion object {
        /**
         * Builds a new list on every call, in the order 204, 400, 401, 404, 500. Only the 400
         * group holds more than one example: a PRECONDITION_FAILURE for a missing field, an
         * INVALID_REQUEST for missing headers, and an INVALID_REQUEST for an MFA lockout. The
         * lockout entry's single detail is the only one that passes a third argument. The 401, 404
         * and 500 bodies pass an empty details list, and every error body shares the same second
         * argument. Each typeOf<T>() must match its sample's real class, or consumers would read
         * the body with the wrong type.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.NoContent,
                    listOf(
                        Example(
                            "Resend MFA Success",
                            "Response when the MFA email has been resent successfully.",
                            Unit,
                            typeOf<Unit>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            "Required field missing",
                            "Response when the required field is missing.",
                            C3ErrorResponse(
                                    "PRECONDITION_FAILURE",
                                    "api.renridex.api/account",
                                    listOf(
                                        C3ErrorDetails(
                                            "MISSING_FIELD",
                                            "Missing required fields",
                                        ),
                                    ),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                        Example(
                            "Invalid headers",
                            "Response when the required fields are invalid.",
                            C3ErrorResponse(
                                    "INVALID_REQUEST",
                                    "api.renridex.api/account",
                                    listOf(
                                        C3ErrorDetails(
                                            "MISSING_HEADER",
                                            "Invalid or missing headers",
                                        ),
                                    ),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                        Example(
                            "MFA locked",
                            "Response when you exceed the amount of MFA requests.",
                            C3ErrorResponse(
                                    "INVALID_REQUEST",
                                    "api.renridex.api/account",
                                    listOf(
                                        C3ErrorDetails(
                                            "ACCOUNT_MFA_LOCKED",
                                            "Account is locked out.",
                                            "4072",
                                        ),
                                    ),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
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
                                    emptyList(),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.NotFound,
                    listOf(
                        Example(
                            "Token not found",
                            "When token is not found in the response",
                            C3ErrorResponse(
                                    "NOT_FOUND",
                                    "api.renridex.api/account",
                                    emptyList(),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.InternalServerError,
                    listOf(
                        Example(
                            "Unexpected error",
                            "Response when an unexpected error occurs while processing the request.",
                            C3ErrorResponse(
                                    "INTERNAL_ERROR",
                                    "api.renridex.api/account",
                                    emptyList(),
                                ),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
            )
    }
}
