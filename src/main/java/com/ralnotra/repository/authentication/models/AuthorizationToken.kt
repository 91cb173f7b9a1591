/*
 * Holds only the fields PlexureTokenBundle takes, and data-class equals rejects an ActivityToken
 * even when every value matches.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

data class AuthorizationToken(
    override val token: Jwt<PlexureJwtPayload>,
    override val type: String,
    override val authType: AuthType
) : PlexureTokenBundle(token, type, authType)
