/*
 * Builds a fixed catalogue of example responses for a profile deletion request, grouped by HTTP
 * status. Each ResponseExample pairs one status with one or more Example entries, and each entry
 * holds a title, a description, a sample body and that body's KType. The success case for 202
 * carries Unit as its body. Every error case carries a C3ErrorResponse whose second argument is
 * the same "api.renridex.api/account". The class has no fields, so the examples are reached only
 * through the companion function.
 */
package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * An instance serializes with no properties, so the content lives in the companion's examples and
 * not in instances.
 */
@Serializable
class DeleteProfileResponseV1 {
    /**
     * Makes examples() callable without creating a DeleteProfileResponseV1.
     */
    companion object {
        /**
         * Builds a new list on every call, in the status order 202, 400, 401, 404, 422, 500. The
         * element type is ResponseExample<out Any> because the bodies differ: one is Unit and the
         * others are C3ErrorResponse. For that reason each Example also receives typeOf of its own
         * body, which keeps the concrete type that the Any projection hides. Only 422 has two
         * examples, LEGAL_HOLD and PENDING_ORDERS, and both share the code PRECONDITION_FAILURE.
         * The 404 and 500 cases pass an empty details list, so any reader of the details must
         * handle zero entries.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.Accepted,
                listOf(Example(
                    "Delete profile initiated",
                    "The account deletion request has been initiated.",
                    Unit,
                    typeOf<Unit>()
                )),
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Mandatory header missing",
                        "Mandatory headers required for the request are missing.",
                        C3ErrorResponse(
                            "VALIDATION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "MISSING_HEADER",
                                    "Mandatory headers required for the request are missing"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                ),
            ),
            ResponseExample(
                HttpStatusCode.Unauthorized,
                listOf(
                    Example(
                        "Unauthorized",
                        "Missing or invalid authentication credentials.",
                        C3ErrorResponse(
                            "UNAUTHORIZED",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "INVALID_OR_MISSING_CREDENTIALS",
                                    "Invalid or missing credentials"
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.NotFound,
                listOf(
                    Example(
                        "Customer not found",
                        "The customer was not found.",
                        C3ErrorResponse(
                            "NOT_FOUND",
                            "api.renridex.api/account",
                            emptyList()
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.UnprocessableEntity,
                listOf(
                    Example(
                        "Legal hold",
                        "Account deletion blocked because of a legal hold for the market.",
                        C3ErrorResponse(
                            "PRECONDITION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "LEGAL_HOLD",
                                    "Legal hold for market."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        "Pending orders",
                        "Account deletion blocked because of pending orders or a recent delivery.",
                        C3ErrorResponse(
                            "PRECONDITION_FAILURE",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "PENDING_ORDERS",
                                    "Pending orders or recent delivery."
                                )
                            )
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
                    ),
                ),
            ),
        )
    }
}
