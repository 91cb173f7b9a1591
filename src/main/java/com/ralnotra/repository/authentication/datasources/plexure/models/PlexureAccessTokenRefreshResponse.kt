/*
 * Decodes a token refresh reply with kotlinx.serialization and exposes it through
 * AccessTokenResponseComponent.
 */
package com.ralnotra.repository.authentication.datasources.plexure.models

import com.ralnotra.core.authentication.models.AccessTokenResponseComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the reply keep the defaults: tokenType stays Bearer and either token stays
 * null.
 */
@Serializable
class PlexureAccessTokenRefreshResponse(
    @SerialName("token_type") override val tokenType: String = "Bearer",
    override val jwtRefreshToken: String? = null,
    override val jwtAccessToken: String? = null,
) : AccessTokenResponseComponent
