/*
 * Describes the result types a registration call can return and a set of sample responses for each
 * HTTP status. The sealed base class is encoded polymorphically by kotlinx.serialization, so the
 * JSON of each subclass carries a "type" key naming which variant it is, and decoding to the base
 * type reads that key back to choose the subclass. The companion builds a list of ResponseExample
 * groups, each pairing one status code with Example entries. Each entry holds a title, a
 * description, a sample value and the Kotlin type used to describe it. Success groups use the
 * sealed subclasses and error groups use C3ErrorResponse.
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
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class RegisterResponseV1 {

    /**
     * Returned when registration finishes in one step; the companion's examples list it under 200
     * OK. The five token strings are required, and JSON lacking any of them fails to decode.
     * dsTokens defaults to null, so an input without that key decodes to null. With default Json
     * settings, which do not encode defaults, a null dsTokens is left out of the output.
     */
    @Serializable
    @SerialName("plexure_tokens")
    data class PlexureTokensResponse(
        val plexureAccessToken: String,
        val plexureLegacyAccessToken: String,
        val plexureRefreshToken: String,
        val plexureActivityToken: String,
        val plexureAuthorizationToken: String,
        val dsTokens: DsTokens? = null
    ) : RegisterResponseV1() {

        /**
         * Nested value, only present inside PlexureTokensResponse. When the object is present, all
         * three fields are required. In the sample, expiry is 3600, and its unit is not fixed by
         * this code.
         */
        @Serializable
        data class DsTokens(
            val refreshToken: String,
            val accessToken: String,
            val expiry: Int
        )
    }

    /**
     * Carries one string token and has no other data; the examples place it under 202 Accepted
     * alongside DsMfaResponse.
     */
    @Serializable
    @SerialName("plexure_mfa")
    data class PlexureMfaRequiredResponse(
        val plexureMfaToken: String,
    ) : RegisterResponseV1()


    /**
     * A data object has no fields, so its whole JSON form is the discriminator alone. Decoding it
     * yields the single shared instance, so comparing with == or is works.
     */
    @Serializable
    @SerialName("ds_magic_link")
    data object DsMfaResponse : RegisterResponseV1()

    /**
     * Sits in the companion, so callers reach RegisterResponseV1.examples() without an instance.
     */
    companion object {
        /**
         * Builds a fresh list on every call, in the order 200, 202, 400, 401, 409. That gives five
         * groups holding one, two, three, one and one examples. The out Any projection lets
         * success payloads and C3ErrorResponse payloads share one list. C3ErrorResponse and
         * C3ErrorDetails are built positionally, and the details are called with two, three or
         * four arguments. Reordering those arguments would silently move text into other fields.
         */
        fun examples(): List<ResponseExample<out Any>> {
            // Each value is paired with a typeOf. For the 200 and 202 entries it is the sealed base
            // type rather than the subclass, so anything that chooses a serializer from that type
            // would include the "type" discriminator for them.
            return listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Plexure Response without MFA",
                            "Successful registration response from Plexure that does not require MFA",
                            PlexureTokensResponse(
                                plexureAccessToken = "plexureAccessTokenExample",
                                plexureLegacyAccessToken = "plexureRLegacyAccessExample",
                                plexureRefreshToken = "plexureRefreshTokenExample",
                                plexureActivityToken = "plexureActivityTokenExample",
                                plexureAuthorizationToken = "plexureRefreshTokenExample",
                                dsTokens = PlexureTokensResponse.DsTokens(
                                    refreshToken = "dsRefreshTokenExample",
                                    accessToken = "dsAccessTokenExample",
                                    expiry = 3600
                                )
                            ),
                            typeOf<RegisterResponseV1>(),
                        )
                    )
                ),
                ResponseExample(
                    HttpStatusCode.Accepted,
                    listOf(
                        Example(
                            "DS mfa response",
                            "Successful registration response from Plexure with MFA data",
                            DsMfaResponse,
                            typeOf<RegisterResponseV1>()
                        ),
                        Example(
                            "Plexure Mfa Response",
                            "Successful registration response from DS with MFA data",
                            PlexureMfaRequiredResponse(
                                plexureMfaToken = "plexureMfaTokenExample"
                            ),
                            typeOf<RegisterResponseV1>()
                        )
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            "MissingField",
                            "Error response for missing required field",
                            C3ErrorResponse(
                                "PRECONDITION_FAILURE",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_OR_MISSING_CREDENTIALS",
                                        "Required field is missing",
                                        "41401",
                                        "email"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        ),
                        Example(
                            "Invalid email format",
                            "Email verification failed.",
                            C3ErrorResponse(
                                "VALIDATION_FAILURE",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_EMAIL_FORMAT",
                                        "Email verification rejected.",
                                        "40402"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        ),
                        Example(
                            "Email already in use",
                            "Return that the email is already in use without exposing this info.",
                            C3ErrorResponse(
                                "INVALID_REQUEST",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_REQUEST",
                                        "Invalid request."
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
                            "Expired token",
                            "Token is expired",
                            C3ErrorResponse(
                                "UNAUTHORIZED",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "INVALID_OR_MISSING_CREDENTIALS",
                                        "Invalid or missing credentials",
                                        "4058",
                                        "DsAnonymousToken"
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.Conflict,
                    listOf(
                        Example(
                            "Max devices for account reached",
                            "The device has been associated with the maximum number of accounts allowed",
                            C3ErrorResponse(
                                "PRECONDITION_FAILURE",
                                "api.renridex.api/account",
                                listOf(
                                    C3ErrorDetails(
                                        "DEVICE_LIMIT_REACHED",
                                        "The maximum number of devices for this account has been reached",
                                        "41520",
                                    )
                                )
                            ),
                            typeOf<C3ErrorResponse>()
                        )
                    ),
                )
            )
        }
    }
}
