package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample

import io.ktor.http.HttpStatusCode

import kotlin.reflect.typeOf

import kotlinx.serialization.Serializable

/**
 * Declares no properties because a successful resend answers 204 No Content with no body. The
 * class exists to carry the documented examples in its companion.
 */
@Serializable
class ResendMfaResponseV1 {

    /**
     * Kept in the companion so the examples can be read from the type without building a response.
     */
    companion object {
        /**
         * Returns one ResponseExample per HTTP status, and several cases under one status share
         * its list; BadRequest holds three. Each Example passes typeOf of its value alongside it,
         * because the list is typed out Any and would not keep the concrete type at runtime. Keep
         * the two in step when a value changes. The 204 case uses Unit to stand for the empty
         * body. Error examples without details pass emptyList(). Every error example uses the same
         * second argument, and only the MFA-locked detail passes a third. A new list is built on
         * every call.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    httpCode = HttpStatusCode.NoContent,
                    listOf(
                        Example(
                            title = "Resend MFA Success",
                            description = "Response when the MFA email has been resent successfully.",
                            value = Unit,
                            typeOf<Unit>(),
                        ),
                    ),
                ),
                ResponseExample(
                    httpCode = HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            title = "Required field missing",
                            description = "Response when the required field is missing.",
                            value =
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
                            title = "Invalid headers",
                            description = "Response when the required fields are invalid.",
                            value =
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
                            title = "MFA locked",
                            description = "Response when you exceed the amount of MFA requests.",
                            value =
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
                    httpCode = HttpStatusCode.Unauthorized,
                    listOf(
                        Example(
                            title = "Unauthorized",
                            description = "Response when the request is unauthorized.",
                            value =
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
                    httpCode = HttpStatusCode.NotFound,
                    listOf(
                        Example(
                            title = "Token not found",
                            description = "When token is not found in the response",
                            value =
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
                    httpCode = HttpStatusCode.InternalServerError,
                    listOf(
                        Example(
                            title = "Unexpected error",
                            description = "Response when an unexpected error occurs while processing the request.",
                            value =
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
