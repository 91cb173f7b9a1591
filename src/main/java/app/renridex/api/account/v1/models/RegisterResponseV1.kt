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
     * dsTokens defaults to null, so input may omit it. Under default Json settings, which do not
     * encode defaults, a null value is also left out of the output.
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
         * A nested holder outside the sealed hierarchy, so it is encoded as a plain object with no
         * "type" field.
         */
        @Serializable
        data class DsTokens(
            val refreshToken: String,
            val accessToken: String,
            val expiry: Int
        )
    }

    /**
     * Carries a single token and no access tokens. The examples list it under 202 Accepted rather
     * than 200.
     */
    @Serializable
    @SerialName("plexure_mfa")
    data class PlexureMfaRequiredResponse(
        val plexureMfaToken: String,
    ) : RegisterResponseV1()


    /**
     * A data object has no properties, so through the base serializer it encodes as only the
     * discriminator, e.g. {"type":"ds_magic_link"}. Equality and toString behave as for a single
     * instance.
     */
    @Serializable
    @SerialName("ds_magic_link")
    data object DsMfaResponse : RegisterResponseV1()

    /**
     * Example payloads for API documentation. Nothing here affects how real responses are built.
     */
    companion object {
        /**
         * Examples are grouped by HTTP status. 200 holds the token variant, and 202 holds both MFA
         * variants. 400, 401 and 409 hold C3ErrorResponse bodies. The element type is
         * ResponseExample<out Any> because the values mix response subclasses and error bodies.
         */
        fun examples(): List<ResponseExample<out Any>> {
            // Each value is paired with a typeOf. For the 202 entries it is the sealed base type
            // rather than the subclass, so anything that chooses a serializer from that type would
            // include the "type" discriminator for them. The 200 entry passes its concrete
            // subclass instead.
            return listOf(
                ResponseExample(
                    status = HttpStatusCode.OK,
                    examples = listOf(
                        Example(
                            title = "Plexure Response without MFA",
                            description = "Successful registration response from Plexure that does not require MFA",
                            value = PlexureTokensResponse(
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
                            type = typeOf<PlexureTokensResponse>(),
                        )
                    )
                ),
                ResponseExample(
                    status = HttpStatusCode.Accepted,
                    examples = listOf(
                        Example(
                            title = "DS mfa response",
                            description = "Successful registration response from Plexure with MFA data",
                            value = DsMfaResponse,
                            type = typeOf<RegisterResponseV1>()
                        ),
                        Example(
                            title = "Plexure Mfa Response",
                            description = "Successful registration response from DS with MFA data",
                            value =
                            PlexureMfaRequiredResponse(
                                plexureMfaToken = "plexureMfaTokenExample"
                            ),
                            type = typeOf<RegisterResponseV1>()
                        )
                    ),
                ),
                ResponseExample(
                    status = HttpStatusCode.BadRequest,
                    examples = listOf(
                        Example(
                            title = "MissingField",
                            description = "Error response for missing required field",
                            value = C3ErrorResponse(
                                status = "PRECONDITION_FAILURE",
                                domain = "api.renridex.api/account",
                                errors = listOf(
                                    C3ErrorDetails(
                                        reason = "INVALID_OR_MISSING_CREDENTIALS",
                                        message = "Required field is missing",
                                        code = "41401",
                                        field = "email"
                                    )
                                )
                            ),
                            type = typeOf<C3ErrorResponse>()
                        ),
                        Example(
                            title = "Invalid email format",
                            description = "Email verification failed.",
                            value = C3ErrorResponse(
                                status = "VALIDATION_FAILURE",
                                domain = "api.renridex.api/account",
                                errors = listOf(
                                    C3ErrorDetails(
                                        reason = "INVALID_EMAIL_FORMAT",
                                        message = "Email verification rejected.",
                                        code = "40402"
                                    )
                                )
                            ),
                            type = typeOf<C3ErrorResponse>()
                        ),
                        Example(
                            title = "Email already in use",
                            description = "Return that the email is already in use without exposing this info.",
                            value = C3ErrorResponse(
                                status = "INVALID_REQUEST",
                                domain = "api.renridex.api/account",
                                errors = listOf(
                                    C3ErrorDetails(
                                        reason = "INVALID_REQUEST",
                                        message = "Invalid request."
                                    )
                                )
                            ),
                            type = typeOf<C3ErrorResponse>()
                        )
                    ),
                ),
                ResponseExample(
                    status = HttpStatusCode.Unauthorized,
                    examples = listOf(
                        Example(
                            title = "Expired token",
                            description = "Token is expired",
                            value = C3ErrorResponse(
                                status = "UNAUTHORIZED",
                                domain = "api.renridex.api/account",
                                errors = listOf(
                                    C3ErrorDetails(
                                        reason = "INVALID_OR_MISSING_CREDENTIALS",
                                        message = "Invalid or missing credentials",
                                        code = "4058",
                                        field = "DsAnonymousToken"
                                    )
                                )
                            ),
                            type = typeOf<C3ErrorResponse>()
                        )
                    ),
                ),
                ResponseExample(
                    status = HttpStatusCode.Conflict,
                    examples = listOf(
                        Example(
                            title = "Max devices for account reached",
                            description = "The device has been associated with the maximum number of accounts allowed",
                            value = C3ErrorResponse(
                                status = "PRECONDITION_FAILURE",
                                domain = "api.renridex.api/account",
                                errors = listOf(
                                    C3ErrorDetails(
                                        reason = "DEVICE_LIMIT_REACHED",
                                        message = "The maximum number of devices for this account has been reached",
                                        code = "41520",
                                    )
                                )
                            ),
                            type = typeOf<C3ErrorResponse>()
                        )
                    ),
                )
            )
        }
    }
}
