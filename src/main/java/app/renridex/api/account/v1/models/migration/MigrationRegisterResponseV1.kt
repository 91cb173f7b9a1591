/*
 * Defines the body returned when a migrated account is registered, plus documentation examples
 * that pair each HTTP status with sample bodies. The companion's examples() builds the full set on
 * demand, holds no shared state and needs no setup. Each Example bundles a title, a description, a
 * sample value and the KType of that value from typeOf, so success and error samples carry their
 * own type alongside them.
 */
package app.renridex.api.account.v1.models.migration

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.Serializable
import kotlin.reflect.typeOf

/**
 * Every property is non-null and has no default, so kotlinx.serialization treats all five as
 * required when decoding, and a body missing any of them fails to decode. expiry is a plain Int,
 * and the sample below sets it to 3600.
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
     * Placing examples() in the companion lets callers get the samples from the class itself
     * without building a response first.
     */
    companion object {
        /**
         * Builds a new list on every call, with three entries in this order: Created, BadRequest
         * and BadGateway. The out Any projection lets one list hold both
         * MigrationRegisterResponseV1 and C3ErrorResponse samples. BadRequest groups two examples
         * under the same top-level code INVALID_REQUEST, and only their C3ErrorDetails codes,
         * REGISTRATION_TOKEN_EXPIRED and INVALID_CODE_VERIFIER, tell the two cases apart.
         */
        fun examples(): List<ResponseExample<out Any>> = listOf(
            ResponseExample(
                HttpStatusCode.Created,
                listOf(
                    Example(
                        "Migrated account created",
                        "Successful migration registration; the app stores the tokens and updates OneTrust with the consentToken.",
                        MigrationRegisterResponseV1(
                            customerId = "cust-12345",
                            accessToken = "eyJhbGciOiJIUzI1NiJ9.exampleAccessToken.signature",
                            expiry = 3600,
                            refreshToken = "eyJhbGciOiJIUzI1NiJ9.exampleRefreshToken.signature",
                            consentToken = "eyJhbGciOiJIUzI1NiJ9.exampleConsentToken.signature"
                        ),
                        typeOf<MigrationRegisterResponseV1>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.BadRequest,
                listOf(
                    Example(
                        "Registration token expired",
                        "The migrationToken returned by /verify-email/initiate has expired; the app must restart from step 2.",
                        C3ErrorResponse(
                            "INVALID_REQUEST",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "REGISTRATION_TOKEN_EXPIRED",
                                    "The migration registration token has expired."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    ),
                    Example(
                        "Invalid PKCE verifier",
                        "The migrationCodeVerifier does not match the migrationCodeChallenge sent in step 2.",
                        C3ErrorResponse(
                            "INVALID_REQUEST",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "INVALID_CODE_VERIFIER",
                                    "The provided code verifier is invalid."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            ),
            ResponseExample(
                HttpStatusCode.BadGateway,
                listOf(
                    Example(
                        "Upstream error",
                        "The Digital gateway returned an unexpected error while creating the migrated account.",
                        C3ErrorResponse(
                            "BAD_GATEWAY",
                            "api.renridex.api/account",
                            listOf(
                                C3ErrorDetails(
                                    "UPSTREAM_ERROR",
                                    "An upstream error occurred during migration."
                                )
                            )
                        ),
                        typeOf<C3ErrorResponse>()
                    )
                )
            )
        )
    }
}
