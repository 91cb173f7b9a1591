/*
 * Wraps a single JWT with a PlexureJwtPayload as a data class value.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.lib.jwt.models.Jwt

data class Oauth2Code(
    val code: Jwt<PlexureJwtPayload>
)
