/*
 * Serializable request body listing refresh tokens to exchange, each with its token identifier.
 */
package app.renridex.api.account.v1.models

import app.renridex.api.account.TokenIdentifier
import kotlinx.serialization.Serializable

@Serializable
public data class RefreshRequestV1(
    val tokens: List<RefreshableToken>,
) {
    /**
     * Default null makes sessionId optional when decoding and constructing.
     */
    @Serializable
    public data class RefreshableToken(
        val refreshToken: String,
        val tokenIdentifier: TokenIdentifier,
        val sessionId: String? = null,
    )
}
