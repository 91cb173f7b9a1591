/*
 * Like AccessToken but without a refresh token, and data-class equals never matches an
 * AuthorizationToken.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

data class ActivityToken(
    override val token: Jwt<PlexureJwtPayload>,
    override val type: String,
    override val authType: AuthType
) : PlexureTokenBundle(token, type, authType)
