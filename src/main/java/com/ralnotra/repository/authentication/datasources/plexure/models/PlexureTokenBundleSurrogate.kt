/*
 * Serializable flat record of a token bundle's type tag, auth kind and JWTs.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import com.ralnotra.repository.authentication.models.AuthType
import kotlinx.serialization.Serializable

/**
 * A missing refreshJwtString decodes as null, because the field has a default.
 */
@Serializable
data class PlexureTokenBundleSurrogate(
    val type: String,
    val authType: AuthType,
    val jwtString: String,
    val refreshJwtString: String? = null
)
