package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Property names become the JSON keys, so renaming one changes the wire format. Every field is
 * non-null and has no default, so decoding fails when any key is missing or null.
 */
@Serializable
data class MigrationRegisterResponseV1(
    val customerId: String,
    val accessToken: String,
    val expiry: Int,
    val refreshToken: String,
    val consentToken: String
) {
    /**
     * Kept in the companion so the examples can be read without building a response instance.
     */
    companion object {
        /**
         * Builds a new list on every call, grouped by status: 201 carries one success body, 400
         * carries two error cases, and 502 carries one. The `out Any` lets each entry hold a
         * different body class. Each Example passes its own typeOf so the matching serializer can
         * be found for the concrete class rather than for Any. If a value's class is changed, its
         * type must be changed with it.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                status = HttpStatusCode.Created,
                examples = listOf(
                    Example(
                        name = "Migrated account created",
                        description = "Successful migration registration; the app stores the tokens and updates OneTrust with the consentToken.",
                        value = MigrationRegisterResponseV1(
                            customerId = "cust-12345",
                            accessToken = "eyJhbGciOiJIUzI1NiJ9.exampleAccessToken.signature",
                            expiry = 3600,
                            refreshToken = "eyJhbGciOiJIUzI1NiJ9.exampleRefreshToken.signature",
                            consentToken = "eyJhbGciOiJIUzI1NiJ9.exampleConsentToken.signature"
                        ),
                        type = typeOf<MigrationRegisterResponseV1>()
                    )
                )
            ),
            ResponseExample(
                status = HttpStatusCode.BadRequest,
                examples = listOf(
                    Example(
                        name = "Registration token expired",
                        description = "The migrationToken returned by /verify-email/initiate has expired; the app must restart from step 2.",
                        value = C3ErrorResponse(
                            code = "INVALID_REQUEST",
                            origin = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    code = "REGISTRATION_TOKEN_EXPIRED",
                                    message = "The migration registration token has expired."
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        name = "Invalid PKCE verifier",
                        description = "The migrationCodeVerifier does not match the migrationCodeChallenge sent in step 2.",
                        value = C3ErrorResponse(
                            code = "INVALID_REQUEST",
                            origin = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    code = "INVALID_CODE_VERIFIER",
                                    message = "The provided code verifier is invalid."
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                status = HttpStatusCode.BadGateway,
                examples = listOf(
                    Example(
                        name = "Upstream error",
                        description = "The Digital gateway returned an unexpected error while creating the migrated account.",
                        value = C3ErrorResponse(
                            code = "BAD_GATEWAY",
                            origin = "api.renridex.api/account",
                            errors = listOf(
                                C3ErrorDetails(
                                    code = "UPSTREAM_ERROR",
                                    message = "An upstream error occurred during migration."
                                )
                            )
                        ),
                        type = typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
