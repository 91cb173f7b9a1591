package app.renridex.api.account.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response for `GetProfile`.
 */
@Serializable
data class GetProfileResponseV1(
    /**
     * The first name.
     */
    @Suppress("PropertyName")
    val firstName: String? = null,

    /**
     * The last name.
     */
    @Suppress("PropertyName")
    val lastName: String? = null,

    /**
     * The email address.
     */
    @Suppress("PropertyName")
    val email: String,

    /**
     * The gender.
     */
    @Suppress("PropertyName")
    val gender: Gender? = null,

    /**
     * The phone number.
     */
    @Suppress("PropertyName")
    val phoneNumber: String? = null,

    /**
     * The home city.
     */
    @Suppress("PropertyName")
    val homeCity: String? = null,

    /**
     * The date of birth.
     */
    @Suppress("PropertyName")
    val dateOfBirth: DateOfBirth? = null,
) {
    /**
     * On the wire, gender is the lowercase SerialName string, not the constant name. Renaming a
     * constant leaves the JSON unchanged, but editing a SerialName changes what clients send and
     * receive.
     */
    @Serializable
    enum class Gender {
        @SerialName("male")
        Male,

        @SerialName("female")
        Female,

        /**
         * "unknown" is a value of its own and differs from gender being null. A response can carry
         * either one.
         */
        @SerialName("unknown")
        Unknown,
    }

    /**
     * Only year is optional. Once dateOfBirth is present, day and month are both required, so a
     * birth date can be given as day and month alone (27 and 1 in the minimal example).
     */
    @Serializable
    data class DateOfBirth(
        /**
         * The day of the month of birth.
         */
        @Suppress("PropertyName")
        val day: Int,

        /**
         * The month of birth.
         */
        @Suppress("PropertyName")
        val month: Int,

        /**
         * The year of birth.
         */
        @Suppress("PropertyName")
        val year: Int? = null,
    )

    /**
     * email is the only property without a default, so every success example must set it. The
     * other fields may be left out, as the minimal example does.
     */
    companion object {
        /**
         * Examples are grouped by HTTP status, one ResponseExample per code. The `out Any` element
         * type lets the success bodies and the C3ErrorResponse bodies share one list. Each `type`
         * is set to the class of its `value`, so keep the two paired when adding an example.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                statusCode = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        title = "Profile retrieved",
                        description = "Successful profile retrieval with minimal fields.",
                        value = GetProfileResponseV1(
                            firstName = "Jane",
                            lastName = "Doe",
                            email = "jdoe@email.example",
                            dateOfBirth = DateOfBirth(
                                day = 27,
                                month = 1,
                            ),
                        ),
                        type = typeOf<GetProfileResponseV1>(),
                    ),
                    Example(
                        title = "Full profile retrieved",
                        description = "Successful profile retrieval with all fields populated.",
                        value = GetProfileResponseV1(
                            firstName = "Jane",
                            lastName = "Doe",
                            email = "jdoe@email.example",
                            gender = Gender.Female,
                            phoneNumber = "+15551234567",
                            homeCity = "Chicago",
                            dateOfBirth = DateOfBirth(
                                day = 27,
                                month = 1,
                                year = 1990,
                            ),
                        ),
                        type = typeOf<GetProfileResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        title = "Mandatory header missing",
                        description = "Mandatory headers in the request are missing or invalid.",
                        value = C3ErrorResponse(
                            code = "VALIDATION_FAILURE",
                            message = "api.renridex.api/account",
                            subErrors = listOf(
                                C3ErrorDetails(
                                    error = "MISSING_HEADER",
                                    message = "Mandatory headers in the request are missing or invalid",
                                ),
                            ),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.Forbidden,
                examples = listOf(
                    Example(
                        title = "Account frozen",
                        description = "The user account is currently frozen.",
                        value = C3ErrorResponse(
                            code = "FORBIDDEN",
                            message = "api.renridex.api/account",
                            subErrors = listOf(
                                C3ErrorDetails(
                                    error = "ACCOUNT_FROZEN",
                                    message = "The account is currently frozen",
                                ),
                            ),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                    Example(
                        title = "Account marked for deletion",
                        description = "The user account is marked for deletion.",
                        value = C3ErrorResponse(
                            code = "FORBIDDEN",
                            message = "api.renridex.api/account",
                            subErrors = listOf(
                                C3ErrorDetails(
                                    error = "ACCOUNT_MARKED_FOR_DELETION",
                                    message = "The account is marked for deletion",
                                ),
                            ),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.NotFound,
                examples = listOf(
                    Example(
                        title = "Profile not found",
                        description = "Profile does not exist.",
                        value = C3ErrorResponse(
                            code = "NOT_FOUND",
                            message = "api.renridex.api/account",
                            subErrors = emptyList(),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                statusCode = HttpStatusCode.InternalServerError,
                examples = listOf(
                    Example(
                        title = "Internal server error",
                        description = "An unexpected error occurred while processing the request.",
                        value = C3ErrorResponse(
                            code = "INTERNAL_ERROR",
                            message = "api.renridex.api/account",
                            subErrors = emptyList(),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
