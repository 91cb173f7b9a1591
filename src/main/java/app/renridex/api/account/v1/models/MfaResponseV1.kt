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
sealed class MfaResponseV1 {

    companion object {
        fun examples(): List<ResponseExample<*>> {
            val ok = HttpStatusCode.OK
            val dsTokens = DsTokenResponse(
                accessToken = "accessTokenExample",
                refreshToken = "refreshTokenExample",
                expiry = 3600,
                customerId = "customerIdExample",
                consentToken = "consentTokenExample"
            )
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
            // Both examples declare the sealed base type rather than the concrete subclass.
            // Serialized against the base, kotlinx writes the "type" discriminator, so the example
            // has the same shape as a real response.
            val okExamples = listOf(
                Example(
                    summary = "DS Response",
                    description = "Successful MFA response from DS",
                    response = dsTokens,
                    type = typeOf<MfaResponseV1>()
                ),
                Example(
                    summary = "Plexure Response",
                    description = "Successful MFA response from Plexure without DS",
                    response = plexureTokens,
                    type = typeOf<MfaResponseV1>()
                ),
            )


            val badRequest = HttpStatusCode.BadRequest
            // Each error example declares C3ErrorResponse as its type because it is not an
            // MfaResponseV1. The status string inside the body is a separate field from the HTTP
            // code, so "UNAUTHORIZED" and "MAX_RETRY_ATTEMPTS" still sit under 400 here.
            val badRequestExamples = listOf(
                Example(
                    summary = "Invalid OTP",
                    description = "Request with invalid OTP code",
                    response = C3ErrorResponse(
                        status = "INVALID_REQUEST",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "INVALID_OTP",
                                code = "4071",
                                message = "Invalid OTP request"
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
                Example(
                    summary = "Too many OTP attempts",
                    description = "Too many OTP attempts for the same session",
                    response = C3ErrorResponse(
                        status = "MAX_RETRY_ATTEMPTS",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "ACCOUNT_MFA_LOCKED",
                                code = "4072",
                                message = "Too many OTP attempts"
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
                Example(
                    summary = "Activation token not found",
                    description = "Activation token not found in database or code challenge not matched",
                    response = C3ErrorResponse(
                        status = "INVALID_REQUEST",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "INVALID_OR_MISSING_CREDENTIALS",
                                code = "40048",
                                message = "Activation token not found or code challenge not matched."
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
                Example(
                    summary = "Verification code expired",
                    description = "The magic link activation token has expired",
                    response = C3ErrorResponse(
                        status = "INVALID_REQUEST",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "INVALID_OR_MISSING_CREDENTIALS",
                                code = "40052",
                                message = "Activation token is expired."
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
                Example(
                    summary = "Token validation failed",
                    description = "Magic link click after profile deletion or token validation failed",
                    response = C3ErrorResponse(
                        status = "UNAUTHORIZED",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "INVALID_OR_MISSING_CREDENTIALS",
                                code = "4058",
                                message = "Invalid or missing credentials"
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
                Example(
                    summary = "Device already associated",
                    description = "The device is already associated with another account",
                    response = C3ErrorResponse(
                        status = "INVALID_REQUEST",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "DEVICE_ALREADY_ASSOCIATED",
                                code = "41521",
                                message = "Device already exists."
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                )
            )


            val notFound = HttpStatusCode.NotFound
            val notFoundExamples = listOf(
                Example(
                    summary = "Not found",
                    description = "User not found for the provided session id or email",
                    response = C3ErrorResponse(
                        status = "NOT_FOUND",
                        domain = "api.renridex.api/account",
                        errors = listOf(
                            C3ErrorDetails(
                                reason = "INVALID_OR_MISSING_CREDENTIALS",
                                code = "40401",
                                message = "Customer with provided email address does not exist"
                            )
                        )
                    ),
                    type = typeOf<C3ErrorResponse>()
                ),
            )
            // Groups the examples by HTTP status, with one entry each for 200, 400 and 404. An
            // example added to a list above only appears if its list is returned here.
            return listOf(
                ResponseExample(ok, okExamples),
                ResponseExample(badRequest, badRequestExamples),
                ResponseExample(notFound, notFoundExamples)
            )
        }
    }

    /**
     * Serialized with "type":"ds". These are the fields of a response that carries only DS tokens.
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
     * Serialized with "type":"plexure". The Plexure tokens are always present, and DS tokens are
     * optional.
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
         * This nested class is not an MfaResponseV1 subclass, so it has no "type" field of its
         * own. It holds only the access token, refresh token and expiry, and lacks the customerId
         * and consentToken that DsTokenResponse has.
         */
        @Serializable
        data class DsTokens(
            val accessToken: String,
            val refreshToken: String,
            val expiry: Int
        )
    }
}
