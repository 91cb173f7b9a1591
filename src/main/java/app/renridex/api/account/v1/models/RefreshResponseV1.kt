/*
 * Models the body returned when tokens are refreshed, as a list with one entry per refreshed
 * token. A companion function builds sample responses grouped by HTTP status. Each sample pairs a
 * body instance with its `KType` from `typeOf`, so the success model and the `C3ErrorResponse`
 * error model can sit in one list typed `ResponseExample<out Any>`.
 */
package app.renridex.api.account.v1.models

import app.renridex.api.account.TokenIdentifier
import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * The body holds a list rather than a single token, so one response can carry several refreshed
 * tokens. The success example returns two entries, one for `DsAccessToken` and one for
 * `DsConsentToken`.
 */
@Serializable
data class RefreshResponseV1(
    val tokens: List<RefreshedToken>,
) {
    /**
     * Only `tokenIdentifier` and `token` are required. `refreshToken` and `expiresIn` default to
     * null, so the consent-token example is built from just an identifier and a token. The
     * access-token example supplies all four values, including 900 for `expiresIn`.
     */
    @Serializable
    data class RefreshedToken(
        val tokenIdentifier: TokenIdentifier,
        val token: String,
        val refreshToken: String? = null,
        val expiresIn: Int? = null,
    )

    companion object {
        /**
         * Builds a new list on each call, with four groups. `OK` and `Forbidden` have one example
         * each, `BadRequest` has two, and `InternalServerError` has one. Both `BadRequest`
         * examples use the code `INVALID_REQUEST`. The missing-field case carries one
         * `C3ErrorDetails` entry, while the refresh-token-not-found case has an empty details
         * list.
         */
        fun examples(): List<ResponseExample<out Any>> =
            listOf(
                ResponseExample(
                    HttpStatusCode.OK,
                    listOf(
                        Example(
                            "Refresh success",
                            "Successful refresh response. DS access token and consent token are refreshed.",
                            RefreshResponseV1(
                                listOf(
                                    RefreshedToken(TokenIdentifier.DsAccessToken, "new_ds_access_token", "new_ds_refresh_token", 900),
                                    RefreshedToken(TokenIdentifier.DsConsentToken, "new_consent_token"),
                                ),
                            ),
                            typeOf<RefreshResponseV1>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.BadRequest,
                    listOf(
                        Example(
                            "Invalid request",
                            "Response when a required field is missing or the tokens list is empty.",
                            C3ErrorResponse(
                                "INVALID_REQUEST",
                                "api.renridex.api/account",
                                listOf(C3ErrorDetails("INVALID_REQUEST", "The request is invalid")),
                            ),
                            typeOf<C3ErrorResponse>(),
                        ),
                        Example(
                            "Refresh token not found or expired",
                            "Response when the refresh token in the request was not found or expired. Clients should trigger a re-login flow.",
                            C3ErrorResponse("INVALID_REQUEST", "api.renridex.api/account", emptyList()),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.Forbidden,
                    listOf(
                        Example(
                            "Forbidden",
                            "Response when the provided refresh token is invalid or expired.",
                            C3ErrorResponse("FORBIDDEN", "api.renridex.api/account", emptyList()),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
                ResponseExample(
                    HttpStatusCode.InternalServerError,
                    listOf(
                        Example(
                            "Unexpected error",
                            "Response when an unexpected error occurs while processing the request.",
                            C3ErrorResponse("INTERNAL_ERROR", "api.renridex.api/account", emptyList()),
                            typeOf<C3ErrorResponse>(),
                        ),
                    ),
                ),
            )
    }
}
