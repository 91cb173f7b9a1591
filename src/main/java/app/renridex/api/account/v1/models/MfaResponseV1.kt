/*
 * Defines the JSON body returned after an MFA step as a sealed hierarchy whose two token-bearing
 * subclasses are told apart by a "type" discriminator, and supplies sample payloads grouped by
 * HTTP status. When serialized through the sealed parent, the output carries "type":"ds" or
 * "type":"plexure" beside the subclass fields, and decoding picks the subclass from that same
 * field. The companion's examples() builds fresh sample objects on each call and holds no shared
 * state, so call order does not matter.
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

/**
 * Sealed, so the serializer knows every subclass at compile time. The discriminator key "type"
 * replaces the library's default key, so clients parsing these bodies must read "type".
 */
@Serializable
@JsonClassDiscriminator("type")
sealed class MfaResponseV1 {

    companion object {
        /**
         * Builds the samples in a fixed order: an OK group with one sample per subclass, then six
         * BadRequest error samples, then one NotFound sample. Each call allocates new objects, and
         * every value is a literal placeholder string or number.
         */
        fun examples(): List<ResponseExample<*>> {
            val ok = HttpStatusCode.OK
            // The DS variant sample fills all five fields. None of them has a default, so leaving
            // one out would not compile.
            val dsTokens = DsTokenResponse(
                accessToken = "accessTokenExample",
                refreshToken = "refreshTokenExample",
                expiry = 3600,
                customerId = "customerIdExample",
                consentToken = "consentTokenExample"
            )
            // This Plexure sample fills the optional nested dsTokens, so the rendered sample shows
            // that nested object rather than its null or omitted form.
            val plexureTokens = PlexureTokensResponse(
                plexureAccessToken = "plexureAccessTokenExample",
                plexureLegacyAccessToken = "plexureLegacyAccessTokenExample",
                plexureRefreshToken = "plexureRefreshTokenExample",
                plexureActivityToken = "plexureActivityTokenExample",
                plexureAuthorizationToken = "plexureAuthorizationTokenExample",
                dsTokens = PlexureTokensResponse.DsTokens(
                    accessToken = "dsAccessTokenExample",
                    refreshToken = "dsRefreshTokenExample",
                    expiry = 3600
                )
            )
            // The list is typed to the sealed parent. Each entry passes typeOf<MfaResponseV1>()
            // rather than the concrete subclass, so both samples carry the same declared type as
            // the real response.
            val okExamples = listOf<Example<MfaResponseV1>>(
                Example(
                    "DS Response",
                    "Successful MFA response from DS",
                    dsTokens,
                    typeOf<MfaResponseV1>()
                ),
                Example(
                    "Plexure Response",
                    "Successful MFA response from Plexure without DS",
                    plexureTokens,
                    typeOf<MfaResponseV1>()
                ),
            )


            val badRequest = HttpStatusCode.BadRequest
            // Every error sample here uses the same account domain string and exactly one detail
            // entry. The title and description are what tell them apart.
            val badRequestExamples = listOf(
                Example(
                    "Invalid OTP",
                    "Request with invalid OTP code",
                    C3ErrorResponse(
                        "INVALID_REQUEST",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "INVALID_OTP",
                                "4071",
                                "Invalid OTP request"
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
                Example(
                    "Too many OTP attempts",
                    "Too many OTP attempts for the same session",
                    C3ErrorResponse(
                        "MAX_RETRY_ATTEMPTS",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "ACCOUNT_MFA_LOCKED",
                                "4072",
                                "Too many OTP attempts"
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
                Example(
                    "Activation token not found",
                    "Activation token not found in database or code challenge not matched",
                    C3ErrorResponse(
                        "INVALID_REQUEST",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "INVALID_OR_MISSING_CREDENTIALS",
                                "40048",
                                "Activation token not found or code challenge not matched."
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
                Example(
                    "Verification code expired",
                    "The magic link activation token has expired",
                    C3ErrorResponse(
                        "INVALID_REQUEST",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "INVALID_OR_MISSING_CREDENTIALS",
                                "40052",
                                "Activation token is expired."
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
                Example(
                    "Token validation failed",
                    "Magic link click after profile deletion or token validation failed",
                    C3ErrorResponse(
                        "UNAUTHORIZED",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "INVALID_OR_MISSING_CREDENTIALS",
                                "4058",
                                "Invalid or missing credentials"
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
                Example(
                    "Device already associated",
                    "The device is already associated with another account",
                    C3ErrorResponse(
                        "INVALID_REQUEST",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "DEVICE_ALREADY_ASSOCIATED",
                                "41521",
                                "Device already exists."
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                )
            )


            val notFound = HttpStatusCode.NotFound
            // Only one sample is listed for NotFound, so this status shows a single error shape.
            val notFoundExamples = listOf(
                Example(
                    "Not found",
                    "User not found for the provided session id or email",
                    C3ErrorResponse(
                        "NOT_FOUND",
                        "api.renridex.api/account",
                        listOf(
                            C3ErrorDetails(
                                "INVALID_OR_MISSING_CREDENTIALS",
                                "40401",
                                "Customer with provided email address does not exist"
                            )
                        )
                    ),
                    typeOf<C3ErrorResponse>()
                ),
            )
            // Pairs each status with its samples. The returned list keeps the OK, BadRequest,
            // NotFound order.
            return listOf(
                ResponseExample(ok, okExamples),
                ResponseExample(badRequest, badRequestExamples),
                ResponseExample(notFound, notFoundExamples)
            )
        }
    }

    /**
     * Serialized with "type":"ds". Changing the SerialName changes the value on the wire and
     * breaks any client that switches on it.
     */
    @Serializable
    @SerialName("ds")
    data class DsTokenResponse(
        val accessToken: String,
        val refreshToken: String,
        val expiry: Int,
        val customerId: String,
        val consentToken: String,
    ) : MfaResponseV1()

    /**
     * Serialized with "type":"plexure". The five Plexure token strings are required, while
     * dsTokens defaults to null, so input without it still decodes. With kotlinx Json's default of
     * encodeDefaults off, a null left at its default is omitted from the output.
     */
    @Serializable
    @SerialName("plexure")
    data class PlexureTokensResponse(
        val plexureAccessToken: String,
        val plexureLegacyAccessToken: String,
        val plexureRefreshToken: String,
        val plexureActivityToken: String,
        val plexureAuthorizationToken: String,
        val dsTokens: DsTokens? = null
    ) : MfaResponseV1() {
        /**
         * A plain nested class, not a subclass of MfaResponseV1, so it is written without any
         * "type" field. It holds only access, refresh and expiry, without the customer and consent
         * fields of DsTokenResponse.
         */
        @Serializable
        data class DsTokens(
            val accessToken: String,
            val refreshToken: String,
            val expiry: Int
        )
    }
}
