package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

/**
 * Unlike ActivityToken and AuthorizationToken, this bundle also carries a refresh token.
 */
data class AccessToken(
    override val token: Jwt<PlexureJwtPayload>,
    override val type: String,
    override val authType: AuthType,
    val refreshToken: Jwt<PlexureJwtPayload>
) : PlexureTokenBundle(token, type, authType) {
    /**
     * The user the token was issued to: its consumer, or for a device token its subject.
     */
    val userId: String
        get() = token.payload.consumerid ?: token.subject.orEmpty()
}
