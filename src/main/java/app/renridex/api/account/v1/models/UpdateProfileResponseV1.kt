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
     * The class declares no properties, so its serialized form is an empty object. Everything it
     * documents lives in this companion, and nothing here needs an instance.
     */
    companion object {
        /**
         * Builds a new list on every call, ordered by status code: 204, 400, 401, 404, 500. The
         * projection `out Any` lets the Unit row and the C3ErrorResponse rows share one list. Each
         * Example's type must name the same type as its value. That is why the 204 row pairs Unit
         * with typeOf<Unit>(). When adding a row, keep value and type in step. The 400 code holds
         * three examples, so their titles must stay distinct to tell them apart. Every error
         * example uses the same domain string; a new one should match it. The 401, 404 and 500
         * rows carry empty details, while only field-level failures set field.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                code = HttpStatusCode.NoContent,
                examples = listOf(
                    Example(
                        title = "Profile updated",
                        description = "Response when the profile has been updated successfully.",
                        value = Unit,
                        type = typeOf<Unit>()
                    )
                )
            ),
            ResponseExample(
                code = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        title = "Mandatory header missing",
                        description = "Mandatory headers in the request are missing or invalid.",
                        value = C3ErrorResponse(
                            code = "VALIDATION_FAILURE",
                            domain = "api.renridex.api/account",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_HEADER",
                                    message = "Mandatory headers in the request are missing or invalid"
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        title = "Missing firstName",
                        description = "Response when the firstName field is missing from the request body.",
                        value = C3ErrorResponse(
                            code = "VALIDATION_FAILURE",
                            domain = "api.renridex.api/account",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_FIELD",
                                    message = "Missing required field: firstName",
                                    field = "firstName"
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        title = "Missing email",
                        description = "Response when the email field is missing from the request body.",
                        value = C3ErrorResponse(
                            code = "VALIDATION_FAILURE",
                            domain = "api.renridex.api/account",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MISSING_FIELD",
                                    message = "Missing required field: email",
                                    field = "email"
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                code = HttpStatusCode.Unauthorized,
                examples = listOf(
                    Example(
                        title = "Unauthorized",
                        description = "Response when the request is unauthorized.",
                        value = C3ErrorResponse(
                            code = "UNAUTHORIZED",
                            domain = "api.renridex.api/account",
                            details = emptyList()
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                code = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        title = "Profile not found",
                        description = "Profile does not exist.",
                        value = C3ErrorResponse(
                            code = "NOT_FOUND",
                            domain = "api.renridex.api/account",
                            details = emptyList()
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                code = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        title = "Internal server error",
                        description = "An unexpected error occurred while processing the request.",
                        value = C3ErrorResponse(
                            code = "INTERNAL_ERROR",
                            domain = "api.renridex.api/account",
                            details = emptyList()
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
