/*
 * Holds a JWT, its type and auth type, passed unchanged to PlexureTokenBundle.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

data class MfaToken(
    override val token: Jwt<PlexureJwtPayload>,
    override val type: String,
    override val authType: AuthType
) : PlexureTokenBundle(token, type, authType)
