/*
 * Describes the JSON body returned for a profile lookup, where only email is required and every
 * other field defaults to null when it is absent from input. A nested enum fixes the lowercase
 * wire strings for gender, and a nested type carries a birth date whose year may be left out. The
 * companion builds sample responses grouped by HTTP status. Each sample value is paired with its
 * Kotlin type from typeOf, so profile bodies and error bodies can sit in one list.
 */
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
     * Each entry's wire form comes from its SerialName, not its Kotlin name. Entries can be
     * renamed in code without changing the JSON, but changing a SerialName changes the strings
     * that clients send and receive.
     */
    @Serializable
    enum class Gender {
        @SerialName("male")
        Male,

        @SerialName("female")
        Female,

        /**
         * Unknown is a real value that is sent as "unknown". It differs from a null gender on the
         * profile, which means no gender value is present at all.
         */
        @SerialName("unknown")
        Unknown,
    }

    /**
     * Day and month are required while year defaults to null, so a birthday such as day 27, month
     * 1 can be held without a year, as the first success example shows. No range is checked here,
     * so a month of 13 or a day of 0 would still construct and serialize.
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
     * Holds no state and only exposes the sample builder, so samples can be obtained without a
     * profile instance.
     */
    companion object {
        /**
         * Builds a new list on every call, with one entry per status. 200 carries two profiles,
         * one minimal and one with every field set. 400 has one missing-header error, and 403 has
         * two errors for frozen and deletion-marked accounts. 404 and 500 each have one error with
         * an empty details list. Profile samples use GetProfileResponseV1 and the rest use
         * C3ErrorResponse, which is why the element type is ResponseExample<out Any>. Each
         * Example's typeOf argument names the same class as its sample value, and every error
         * sample passes the same second argument.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.OK,
                listOf(
                    Example(
                        "Profile retrieved",
                        "Successful profile retrieval with minimal fields.",
                        GetProfileResponseV1(
                            firstName = "Jane",
                            lastName = "Doe",
                            email = "jdoe@email.example",
                            dateOfBirth = DateOfBirth(
                                day = 27,
                                month = 1,
                            ),
                        ),
                        typeOf<GetProfileResponseV1>(),
                    ),
                    Example(
                        "Full profile retrieved",
                        "Successful profile retrieval with all fields populated.",
                        GetProfileResponseV1(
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
                        typeOf<GetProfileResponseV1>(),
                    ),
                ),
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
                                    "Mandatory headers in the request are missing or invalid",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
            ResponseExample(
                HttpStatusCode.Forbidden,
                listOf(
                    Example(
                        "Account frozen",
                        "The user account is currently frozen.",
                        C3ErrorResponse(
                            "FORBIDDEN",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "ACCOUNT_FROZEN",
                                    "The account is currently frozen",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                    Example(
                        "Account marked for deletion",
                        "The user account is marked for deletion.",
                        C3ErrorResponse(
                            "FORBIDDEN",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "ACCOUNT_MARKED_FOR_DELETION",
                                    "The account is marked for deletion",
                                ),
                            ),
                        ),
                        typeOf<C3ErrorResponse>(),
                    ),
                ),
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
                        "Internal server error",
                        "An unexpected error occurred while processing the request.",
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
