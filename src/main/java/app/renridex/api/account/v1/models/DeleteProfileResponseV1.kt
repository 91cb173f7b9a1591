package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Has no fields of its own; it only anchors the response examples for the delete-profile endpoint.
 */
@Serializable
class DeleteProfileResponseV1 {
    /**
     * Each example pairs its value with typeOf of that value's own type. Keep the two in step when
     * changing a value.
     */
    companion object {
        /**
         * Builds a new list on each call, ordered by ascending status code: 202, 400, 401, 404,
         * 422, 500. Every error example uses the same instance string. The 202 example carries
         * Unit, so it documents an empty success body. The 404 and 500 examples have empty
         * moreDetails. The 422 entry holds two examples that share the type PRECONDITION_FAILURE
         * and differ only in their moreDetails code, LEGAL_HOLD or PENDING_ORDERS. So a client
         * telling them apart must read that code, not the type.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                statusCode = HttpStatusCode.Accepted,
                examples = listOf(Example(
                    summary = "Delete profile initiated",
                    description = "The account deletion request has been initiated.",
                    value = Unit,
                    typeOf<Unit>()
                )),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        summary = "Mandatory header missing",
                        description = "Mandatory headers required for the request are missing.",
                        value = C3ErrorResponse(
                            type = "VALIDATION_FAILURE",
                            instance = "api.renridex.api/account",
                            moreDetails = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_HEADER",
                                    message = "Mandatory headers required for the request are missing"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.Unauthorized,
                examples = listOf(
                    Example(
                        summary = "Unauthorized",
                        description = "Missing or invalid authentication credentials.",
                        value = C3ErrorResponse(
                            type = "UNAUTHORIZED",
                            instance = "api.renridex.api/account",
                            moreDetails = listOf(
                                C3ErrorDetails(
                                    code = "INVALID_OR_MISSING_CREDENTIALS",
                                    message = "Invalid or missing credentials"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        summary = "Customer not found",
                        description = "The customer was not found.",
                        value = C3ErrorResponse(
                            type = "NOT_FOUND",
                            instance = "api.renridex.api/account",
                            moreDetails = emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.UnprocessableEntity,
                examples = listOf(
                    Example(
                        summary = "Legal hold",
                        description = "Account deletion blocked because of a legal hold for the market.",
                        value = C3ErrorResponse(
                            type = "PRECONDITION_FAILURE",
                            instance = "api.renridex.api/account",
                            moreDetails = listOf(
                                C3ErrorDetails(
                                    code = "LEGAL_HOLD",
                                    message = "Legal hold for market."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        summary = "Pending orders",
                        description = "Account deletion blocked because of pending orders or a recent delivery.",
                        value = C3ErrorResponse(
                            type = "PRECONDITION_FAILURE",
                            instance = "api.renridex.api/account",
                            moreDetails = listOf(
                                C3ErrorDetails(
                                    code = "PENDING_ORDERS",
                                    message = "Pending orders or recent delivery."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                statusCode = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        summary = "Internal server error",
                        description = "An unexpected error occurred while processing the request.",
                        value = C3ErrorResponse(
                            type = "INTERNAL_ERROR",
                            instance = "api.renridex.api/account",
                            moreDetails = emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                ),
            ),
        )
    }
}
