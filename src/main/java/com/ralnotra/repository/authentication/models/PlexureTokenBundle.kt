package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

/**
 * Token bundle holding a parsed JWT, its type and its auth type.
 */
sealed class PlexureTokenBundle(
    open val token: Jwt<PlexureJwtPayload>,
    open val type: String,
    open val authType: AuthType,
)
